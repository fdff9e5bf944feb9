/*
 * Reaches the activity through the finish modifier chain to call hideSystemUi; it is posted with
 * runOnUiThread because it changes window views.
 */
package com.prividor.parking.scene;

class ScenePopUiRunnable implements Runnable
{
	final ScenePopFinishModifier modifier;

	ScenePopUiRunnable(ScenePopFinishModifier finished)
	{
		modifier = finished;
	}

	@Override
	public void run()
	{
        modifier.modifier.sceneManager.game.hideSystemUi();
	}
}
