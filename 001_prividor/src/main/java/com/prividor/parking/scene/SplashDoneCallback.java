/*
 * Callback queued by SplashLoadCallback after loadAll; it pushes the main menu through
 * SceneManager and calls show on it, which runs its onShow.
 */
package com.prividor.parking.scene;

import org.andengine.b.b.c.b;

class SplashDoneCallback implements org.andengine.b.b.c.a_2
{
	final SplashLoadCallback loadCallback;

	SplashDoneCallback(SplashLoadCallback loadCallback)
	{
		this.loadCallback = loadCallback;
	}

	@Override
	public void a(b pTimerHandler)
	{
		loadCallback.scene.sceneManager.pushScene(SceneId.SCENE_MAINMENU).show();
	}
}
