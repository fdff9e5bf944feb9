// Stand-in for the engine's timer callback interface (no engine source used).
package org.andengine.b.b.c;

public interface a_2
{
	void a(b timer);
}
