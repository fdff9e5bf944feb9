/*
 * Calls G() on the overlay, then onEnter on the pushed scene, so a transitioned push reaches
 * onEnter only here and not in pushScene.
 */
package com.prividor.parking.scene;

class ScenePushRunnable implements Runnable
{
	final ScenePushFinishModifier modifier;

	private final org.andengine.c.c.a_2 overlay;
	private final BaseScene scene;

	ScenePushRunnable(ScenePushFinishModifier finished, org.andengine.c.c.a_2 rectangle, BaseScene scene)
	{
		modifier = finished;
		overlay = rectangle;
		this.scene = scene;
	}

	@Override
	public void run()
	{
		overlay.G();
		scene.onEnter();
	}
}
