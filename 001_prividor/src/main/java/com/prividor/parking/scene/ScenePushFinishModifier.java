/*
 * Made by ScenePushModifier, scaling the new scene from 0.1 to 1 over 0.2 seconds. Its a(entity)
 * override, after the base a, gives the game's a a ScenePushRunnable that holds the overlay and
 * the scene.
 */
package com.prividor.parking.scene;

class ScenePushFinishModifier extends org.andengine.c.a.m
{
	final ScenePushModifier modifier;

	private final org.andengine.c.c.a_2 overlay;
	private final BaseScene scene;

	ScenePushFinishModifier(ScenePushModifier modifier, float duration, float fromScale, float toScale, org.andengine.g.g.a.j easeFunction, org.andengine.c.c.a_2 rectangle, BaseScene scene)
	{
		super(duration, fromScale, toScale, easeFunction);
		this.modifier = modifier;
		overlay = rectangle;
		this.scene = scene;
	}

	@Override
	protected void a(Object entity)
	{
		a((org.andengine.c.c_2) entity);
	}
	
	protected void a(org.andengine.c.c_2 entity)
	{
		super.a(entity);
		
		modifier.sceneManager.game.a(new ScenePushRunnable(this, overlay, scene));
	}
}
