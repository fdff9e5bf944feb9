// Stand-in for one of the engine's ease functions (quadratic out) (no engine source used).
package org.andengine.g.g.a;

public class i implements j
{
	private static final i INSTANCE = new i();

	public static i a()
	{
		return INSTANCE;
	}

	@Override
	public float ease(float t)
	{
		return 1 - (1 - t) * (1 - t);
	}
}
