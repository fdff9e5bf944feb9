/*
 * First scene. populate loads the splashScreen group and places the splashscreen logo 20 above and
 * the loading sprite 45 below the 650 by 390 centre. It then registers handler b with 0.001 and a
 * SplashLoadCallback, which loads every registered scene.
 */
package com.prividor.parking.scene;

import com.prividor.resource.ResourceManager;

import org.andengine.b.b.c.b;

public class SplashScene extends BaseScene
{
	public SplashScene()
	{
		super(SceneId.SCENE_SPLASHCREEN);
	}
	
	@Override
	public void populate()
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.load("splashScreen", 1, activity);
		
		org.andengine.c.f.a_2 logo = new org.andengine.c.f.a_2(650.0f / 2.0f, 390.0f / 2.0f + 20, resourceManager.getTextureRegion("splashscreen"), getVertexBufferObjectManager());
		b(logo);
		
		org.andengine.c.f.a_2 loading = new org.andengine.c.f.a_2(650.0f / 2.0f, 390.0f / 2.0f - 45.0f, resourceManager.getTextureRegion("loading"), getVertexBufferObjectManager());
		b(loading);
		
		a(new b(0.001f, new SplashLoadCallback(this)));
	}
}
