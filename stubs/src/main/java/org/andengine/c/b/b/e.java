// Stand-in for the engine's particle velocity initializer: kept, not simulated (no engine source used).
package org.andengine.c.b.b;

public class e
{
	public e(float minX, float maxX, float minY, float maxY)
	{
	}
}
