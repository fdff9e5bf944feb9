// Stand-in for the engine's scale modifier (no engine source used).
package org.andengine.c.a;

public class m extends TimedModifier
{
	private final float from, to;

	public m(float duration, float from, float to)
	{
		this(duration, from, to, null);
	}

	public m(float duration, float from, float to, org.andengine.g.g.a.j ease)
	{
		super(duration, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
		// Both axes alike; the engine also offers separate x and y ranges.
		entity.g(lerp(from, to, p));
	}

	@Override
	public h b()
	{
		return new m(duration, from, to, ease);
	}
}
