// Stand-in for the engine's horizontal text alignment (no engine source used).
package org.andengine.g.a.a;

public enum a_2
{
	CENTER
}
