// Stand-in for the engine's HUD: a scene drawn over the camera, in camera units (no engine source used).
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.d.e
{
	@Override
	protected String describeKind()
	{
		return "HUD";
	}
}
