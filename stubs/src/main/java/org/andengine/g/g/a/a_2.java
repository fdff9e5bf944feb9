// Stand-in for one of the engine's ease functions (linear) (no engine source used).
package org.andengine.g.g.a;

public class a_2 implements j
{
	private static final a_2 INSTANCE = new a_2();

	public static a_2 a()
	{
		return INSTANCE;
	}

	@Override
	public float ease(float t)
	{
		return t;
	}
}
