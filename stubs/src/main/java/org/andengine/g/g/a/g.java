// Stand-in for one of the engine's ease functions (sine out) (no engine source used).
package org.andengine.g.g.a;

public class g implements j
{
	private static final g INSTANCE = new g();

	public static g a()
	{
		return INSTANCE;
	}

	@Override
	public float ease(float t)
	{
		return (float) Math.sin(t * Math.PI / 2);
	}
}
