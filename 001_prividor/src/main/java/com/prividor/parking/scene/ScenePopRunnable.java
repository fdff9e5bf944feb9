/*
 * Calls G() on the overlay rectangle built in ScenePopModifier; ScenePopFinishModifier queues it
 * through the game's a method.
 */
package com.prividor.parking.scene;

class ScenePopRunnable implements Runnable
{
	final ScenePopFinishModifier modifier;

	private final org.andengine.c.c.a_2 overlay;

	ScenePopRunnable(ScenePopFinishModifier finished, org.andengine.c.c.a_2 rectangle)
	{
		modifier = finished;
		overlay = rectangle;
	}

	@Override
	public void run()
	{
		overlay.G();
	}
}
