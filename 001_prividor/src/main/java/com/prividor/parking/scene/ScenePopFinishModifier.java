package com.prividor.parking.scene;

/**
 * Final pop stage: removes the overlay through game.a and re-hides the system UI on the UI thread.
 */
class ScenePopFinishModifier extends org.andengine.c.a.m
{
	final ScenePopModifier modifier;

	private final org.andengine.c.c.a_2 overlay;

	ScenePopFinishModifier(ScenePopModifier popmod, float float1, float float2, float float3, org.andengine.g.g.a.j ienterpolator, org.andengine.c.c.a_2 rectangle)
	{
		super(float1, float2, float3, ienterpolator);
		modifier = popmod;
		overlay = rectangle;
	}

	@Override
	protected void a(Object elem)
	{
		a((org.andengine.c.c_2) elem);
	}
	
	protected void a(org.andengine.c.c_2 event)
	{
		super.a(event);
		
		modifier.sceneManager.game.a(new ScenePopRunnable(this, overlay));
        // Window flags may only change on the UI thread, hence runOnUiThread.
        modifier.sceneManager.game.runOnUiThread(new ScenePopUiRunnable(this));
	}
}
