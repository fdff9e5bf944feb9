// Stand-in for the engine's screen orientation option (no engine source used).
package org.andengine.b.c;

public enum f
{
	LANDSCAPE_SENSOR
}
