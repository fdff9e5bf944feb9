package com.prividor.parking.level;

import org.andengine.opengl.c.c.b;

import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;

class MenuButton extends CenteredButton {
	final Level level;
	private final MenuLayout dialog;

	MenuButton(Level level, float x, float y, b texture,
			org.andengine.c.g.b_2 menuText, org.andengine.opengl.d.e vertexBufferObjectManager, MenuLayout dialog) {
		super(x, y, texture, menuText, vertexBufferObjectManager);
		this.level = level;
		this.dialog = dialog;
	}

	// Touch handler: closes the dialog and goes back to the previous scene
	@Override
	public boolean a(org.andengine.e.b.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// Unregisters itself and closes the dialog before navigating, so a later tap cannot
		// trigger navigation twice; onShow runs before popScene.
		if(sceneTouchEvent.g() && p()) {
			level.scene.b((org.andengine.c.d.d) this);
			dialog.dismiss();
			level.activity.onShow(new Object[]{true});
			level.activity.getSceneManager().popScene();
		}
		return true;
	}
}
