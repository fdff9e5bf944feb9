// Stand-in for the engine's touch area interface (no engine source used).
package org.andengine.c.d;

public interface d
{
	/** A touch in the area's local coordinates; true when handled. */
	boolean a(org.andengine.e.b.a_2 event, float localX, float localY);
}
