// Stand-in for the engine's particle lifetime initializer: kept, not simulated (no engine source used).
package org.andengine.c.b.b;

public class c
{
	public c(float minSeconds, float maxSeconds)
	{
	}
}
