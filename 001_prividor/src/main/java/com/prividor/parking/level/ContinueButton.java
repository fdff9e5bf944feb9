/*
 * OK button of an objective's intro dialog: on touch it passes itself to the level scene's b,
 * dismisses the dialog, and only then shows the current objective's player marker.
 */
package com.prividor.parking.level;

import org.andengine.opengl.c.c.b;

import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;

class ContinueButton extends CenteredButton {
	final Level level;
    private final MenuLayout dialog;

	ContinueButton(Level level, float pX, float pY, b texture,
			org.andengine.c.g.b_2 okText,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			MenuLayout dialog) {
		super(pX, pY, texture, okText,
				vertexBufferObjectManager);
		this.level = level;
        this.dialog = dialog;
	}

	// Touch handler: closes the dialog and shows the player marker
	@Override
	public boolean a(org.andengine.e.b.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// Only g() is checked here, whereas RetryButton and MenuButton also require p(). True is
		// returned either way.
		if(sceneTouchEvent.g()) {
			level.scene.b((org.andengine.c.d.d) this);
			dialog.dismiss();
			level.currentObjective.showPlayerMarker();
		}
		return true;
	}
}
