// Stand-in for the engine's move modifier (no engine source used).
package org.andengine.c.a;

public class k extends TimedModifier
{
	private final float fromX, fromY, toX, toY;

	public k(float duration, float fromX, float fromY, float toX, float toY)
	{
		this(duration, fromX, fromY, toX, toY, null);
	}

	public k(float duration, float fromX, float fromY, float toX, float toY, org.andengine.g.g.a.j ease)
	{
		super(duration, ease);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
		entity.b(lerp(fromX, toX, p), lerp(fromY, toY, p));
	}

	@Override
	public h b()
	{
		return new k(duration, fromX, fromY, toX, toY, ease);
	}
}
