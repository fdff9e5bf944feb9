// Stand-in for the engine's update handler interface (no engine source used).
package org.andengine.b.b;

public interface d
{
	/** Called once per tick with the seconds elapsed. */
	void a(float seconds);

	/** Reset. */
	void a_();
}
