/*
 * The no button of the restart confirmation. On a touch with g() true, it runs
 * detachConfirmButtons, clears pauseMenu.confirmLayout and dismisses only the confirmation layout,
 * leaving the pause menu and its buttons in place.
 */
package com.prividor.parking.ui.pause;

import com.prividor.parking.ui.layout.MenuLayout;

class RestartConfirmNoButton extends com.prividor.parking.ui.layout.CenteredButton {
    final RestartButton restartButton;
    private final MenuLayout confirmLayout;

    /** Sole constructor */
    RestartConfirmNoButton(RestartButton restartButton, float posX, float posY, org.andengine.opengl.c.c.b region,
                            org.andengine.c.g.b_2 textLabel, org.andengine.opengl.d.e vbo,
                            MenuLayout confirmLayout) {
        super(posX, posY, region, textLabel, vbo);
        this.restartButton = restartButton;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            this.restartButton.builder.pauseMenu.detachConfirmButtons();
            // With confirmLayout null, the next togglePause falls through to menuLayout and closes
            // the pause menu.
            this.restartButton.builder.pauseMenu.confirmLayout = null;
            this.confirmLayout.dismiss();
        }
        return true;
    }
}
