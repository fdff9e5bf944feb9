// Stand-in for the engine's ease function interface (no engine source used).
package org.andengine.g.g.a;

public interface j
{
	/** Maps progress 0..1 to eased progress 0..1. */
	float ease(float t);
}
