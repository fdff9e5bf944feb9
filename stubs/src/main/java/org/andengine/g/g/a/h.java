// Stand-in for one of the engine's ease functions (quadratic in-out) (no engine source used).
package org.andengine.g.g.a;

public class h implements j
{
	private static final h INSTANCE = new h();

	public static h a()
	{
		return INSTANCE;
	}

	@Override
	public float ease(float t)
	{
		return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
	}
}
