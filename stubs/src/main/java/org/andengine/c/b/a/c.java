// Stand-in for the engine's point particle emitter (no engine source used).
package org.andengine.c.b.a;

public class c
{
	private final float x, y;

	public c(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString()
	{
		return "emitter (" + x + ", " + y + ")";
	}
}
