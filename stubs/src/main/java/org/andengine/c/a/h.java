// Stand-in for the engine's entity modifier interface (no engine source used).
package org.andengine.c.a;

public interface h
{
	/** Deep copy. */
	h b();

	/** Advances by seconds on the entity; true once finished (the entity then drops it). */
	boolean update(float seconds, org.andengine.c.a_2 entity);

	/** Rewinds to the start. */
	void reset();
}
