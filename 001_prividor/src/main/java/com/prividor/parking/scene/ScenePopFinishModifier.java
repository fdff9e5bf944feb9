/*
 * Made by ScenePopModifier, scaling the revealed scene from 10 to 1 over 0.2 seconds. Its
 * a(entity) override, after the base a, gives ScenePopRunnable to the game's a and posts
 * ScenePopUiRunnable to the UI thread.
 */
package com.prividor.parking.scene;

class ScenePopFinishModifier extends org.andengine.c.a.m
{
	final ScenePopModifier modifier;

	private final org.andengine.c.c.a_2 overlay;

	ScenePopFinishModifier(ScenePopModifier modifier, float duration, float fromScale, float toScale, org.andengine.g.g.a.j easeFunction, org.andengine.c.c.a_2 rectangle)
	{
		super(duration, fromScale, toScale, easeFunction);
		this.modifier = modifier;
		overlay = rectangle;
	}

	@Override
	protected void a(Object entity)
	{
		a((org.andengine.c.c_2) entity);
	}
	
	protected void a(org.andengine.c.c_2 entity)
	{
		super.a(entity);
		
		modifier.sceneManager.game.a(new ScenePopRunnable(this, overlay));
        modifier.sceneManager.game.runOnUiThread(new ScenePopUiRunnable(this));
	}
}
