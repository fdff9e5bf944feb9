// Stand-in for the engine's scene touch listener interface (no engine source used).
package org.andengine.c.d;

public interface c
{
	/** A touch no touch area took, in scene coordinates; true when handled. */
	boolean a(e scene, org.andengine.e.b.a_2 event);
}
