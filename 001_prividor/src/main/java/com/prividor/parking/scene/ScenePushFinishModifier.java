package com.prividor.parking.scene;

/**
 * Second stage of a push. When done, it schedules overlay removal and onEnter through game.a
 * instead of running them inline.
 */
class ScenePushFinishModifier extends org.andengine.c.a.m
{
	final ScenePushModifier modifier;

	private final org.andengine.c.c.a_2 overlay;
	private final BaseScene scene;

	ScenePushFinishModifier(ScenePushModifier pushmod, float float1, float float2, float float3, org.andengine.g.g.a.j ienterpolator, org.andengine.c.c.a_2 rectangle, BaseScene scene)
	{
		super(float1, float2, float3, ienterpolator);
		modifier = pushmod;
		overlay = rectangle;
		this.scene = scene;
	}

	@Override
	protected void a(Object elem)
	{
		a((org.andengine.c.c_2) elem);
	}
	
	protected void a(org.andengine.c.c_2 event)
	{
		super.a(event);
		
		// Deferred through game.a rather than run inside the modifier callback.
		modifier.sceneManager.game.a(new ScenePushRunnable(this, overlay, scene));
	}
}
