/*
 * Menu button that pushes the credits scene onto the main menu's scene manager and calls show on
 * it with no arguments when a touch event's g() check holds. It returns true for every event.
 */
package com.prividor.parking.mainmenu;

import org.andengine.c.g.b_2;

import com.prividor.parking.scene.SceneId;
import com.prividor.parking.ui.layout.CenteredButton;

class CreditsButton extends CenteredButton
{
	final MainMenuScene menu;
	
	CreditsButton(MainMenuScene pMenu, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, b_2 pText, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pText, pVertexBufferObjectManager);
		menu = pMenu;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
			menu.sceneManager.pushScene(SceneId.SCENE_CREDITS).show();
		return true;
	}	
}
