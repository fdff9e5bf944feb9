package com.prividor.parking.scene;

import org.andengine.b.b.c.b;

class SplashLoadCallback implements org.andengine.b.b.c.a_2
{
	final SplashScene scene;

	SplashLoadCallback(SplashScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void a(b pTimerHandler)
	{
		// Example: if loadAll takes 200 ms, delay is 0.3 s; if it takes 800 ms, delay is -0.3,
		// clamped to 0.001.
		long time = System.currentTimeMillis();
		scene.sceneManager.loadAll();
		long dt = System.currentTimeMillis() - time;

		// so after loading show splash for at least 0.5 seconds
		float delay = 0.5f - dt / 1000.0f;

		if (delay < 0.001f)
		{
			// we need at least 0.001f, (so min 1 millisecond :D )
			delay = 0.001f;
		}
		
		// And now register the new callback, showing the menu.
		scene.a(new b(delay, new SplashDoneCallback(this)));
	}
}
