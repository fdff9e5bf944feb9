// Stand-in for the engine's alpha modifier (no engine source used).
package org.andengine.c.a;

public class a_2 extends TimedModifier
{
	private final float from, to;

	public a_2(float duration, float from, float to)
	{
		this(duration, from, to, null);
	}

	/**
	 * Package-private here; the engine's eased alpha constructor is public.
	 */
	a_2(float duration, float from, float to, org.andengine.g.g.a.j ease)
	{
		super(duration, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
		entity.h(lerp(from, to, p));
	}

	@Override
	public h b()
	{
		return new a_2(duration, from, to, ease);
	}
}
