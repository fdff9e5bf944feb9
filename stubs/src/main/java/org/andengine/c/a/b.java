// Stand-in for the engine's delay modifier: waits, changes nothing (no engine source used).
package org.andengine.c.a;

public class b extends TimedModifier
{
	public b(float duration)
	{
		super(duration, null);
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
	}

	@Override
	public h b()
	{
		return new b(duration);
	}
}
