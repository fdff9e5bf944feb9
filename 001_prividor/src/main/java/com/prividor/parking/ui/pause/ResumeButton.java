package com.prividor.parking.ui.pause;

import com.prividor.parking.ui.layout.MenuLayout;

class ResumeButton extends com.prividor.parking.ui.layout.CenteredButton {
    final PauseMenuBuilder builder;
    private final MenuLayout pauseLayout;

    /** Sole constructor */
    ResumeButton(PauseMenuBuilder builder, float posX, float posY, org.andengine.opengl.c.c.b region,
                 org.andengine.c.g.b_2 textLabel, org.andengine.opengl.d.e vbo, MenuLayout pauseLayout) {
        super(posX, posY, region, textLabel, vbo);
        this.builder = builder;
        this.pauseLayout = pauseLayout;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            // menuLayout is cleared before dismiss, so a later togglePause does not dismiss this
            // layout again. hideSystemUi then reaches ParkingGame.hideSystemUi on the UI thread.
            this.builder.pauseMenu.detachMenuButtons();
            this.builder.pauseMenu.menuLayout = null;
            this.pauseLayout.dismiss();
            this.builder.pauseMenu.hideSystemUi();
        }

        return true;
    }
}
