// Stand-in for one of the engine's ease functions (quadratic in) (no engine source used).
package org.andengine.g.g.a;

public class b implements j
{
	private static final b INSTANCE = new b();

	public static b a()
	{
		return INSTANCE;
	}

	@Override
	public float ease(float t)
	{
		return t * t;
	}
}
