// Stand-in for the engine's particle alpha modifier: kept, not simulated (no engine source used).
package org.andengine.c.b.c;

public class a_2
{
	public a_2(float fromTime, float toTime, float fromAlpha, float toAlpha, org.andengine.g.g.a.j ease)
	{
	}
}
