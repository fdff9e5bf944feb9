/*
 * Runs on the UI thread from GameScene.onLeave, calling the activity's hideSystemUi.
 */
package com.prividor.parking.game;

class HideLoadingTask implements Runnable
{
	final GameScene scene;

	HideLoadingTask(GameScene scene)
	{
		this.scene = scene;
	}
		
	@Override
	public void run()
	{
		scene.activity.hideSystemUi();
	}
}
