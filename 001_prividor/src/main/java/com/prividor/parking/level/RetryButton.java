/*
 * Retry button of the crash dialog: it passes campaign, level number, last level and true to the
 * BaseScene's onShow, then calls onEnter.
 */
package com.prividor.parking.level;

import org.andengine.opengl.c.c.b;

import com.prividor.parking.ui.layout.CenteredButton;

class RetryButton extends CenteredButton {
	final Level level;

	RetryButton(Level level, float x, float y, b texture,
			org.andengine.c.g.b_2 tryAgainText, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, texture, tryAgainText, vertexBufferObjectManager);
		this.level = level;
	}

	// Touch handler: restarts the level
	@Override
	public boolean a(org.andengine.e.b.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// Acts only when both g() and p() hold, and returns true either way.
		if(sceneTouchEvent.g() && p()) {			
			level.activity.onShow(new Object[]{level.campaign, level.levelNumber, level.lastLevel, true});
			level.activity.onEnter();
		}
		return true;
	}
}
