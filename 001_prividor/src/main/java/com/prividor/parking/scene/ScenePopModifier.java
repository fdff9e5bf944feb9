package com.prividor.parking.scene;

import org.andengine.g.g.a.b;

/**
 * Pop counterpart of ScenePushModifier. popScene already popped the stack, so this only shows
 * scene and swaps Pausable states.
 */
class ScenePopModifier extends org.andengine.c.a.m
{
	final SceneManager sceneManager;

	private final org.andengine.c.c.a_2 overlay;
	private final BaseScene scene;
	private final BaseScene popped;

	ScenePopModifier(SceneManager sceneManager, float duration, float fromScale, float toScale, org.andengine.g.g.a.j easeFunction, BaseScene scene, BaseScene popped, org.andengine.c.c.a_2 rectangle)
	{
		super(duration, fromScale, toScale, easeFunction);
		this.sceneManager = sceneManager;
		
		this.scene = scene;
		this.popped = popped;
		this.overlay = rectangle;
	}

	@Override
	protected void a(Object entity)
	{
		a((org.andengine.c.c_2) entity);
	}
	
	protected void a(org.andengine.c.c_2 entity)
	{
		super.a(entity);
		
		// attach a new overlay rectangle with fade in/ fade out animation attached to it
		org.andengine.c.c.a_2 displayAnimation = new org.andengine.c.c.a_2(650.0f / 2.0f, 390.0f / 2.0f, 650.0f * 10.0f, 390.0f * 10.0f, scene.getVertexBufferObjectManager());
		displayAnimation.a(10000);
		displayAnimation.a(org.andengine.g.a.b.a_2.b_3);
		scene.b(displayAnimation);
		scene.I();
		
		// show the scene now.
		sceneManager.game.k().a(scene);
		
		// popped is already off the stack, but its Pausable children are paused here.
		popped.pauseChildren();
		scene.resumeChildren();
		
		// Unlike a push, the scene returned to gets no onEnter call.
		ScenePopFinishModifier zoomModifier = new ScenePopFinishModifier(this, 0.20f, 10.0f, 1.0f, b.a(), displayAnimation);
		scene.a(zoomModifier);
		
		org.andengine.c.a.a_2 fadeOutModifier = new org.andengine.c.a.a_2(0.2f, 1.0f, 0.0f);
		displayAnimation.a(fadeOutModifier);
		
		// register the modifier to destroy the overlay entity
		// and animate the screen to the new pushed scene
		overlay.G();
	}
}
