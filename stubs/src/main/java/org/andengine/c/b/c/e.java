// Stand-in for the engine's particle scale modifier: kept, not simulated (no engine source used).
package org.andengine.c.b.c;

public class e
{
	public e(float fromTime, float toTime, float fromScale, float toScale)
	{
	}
}
