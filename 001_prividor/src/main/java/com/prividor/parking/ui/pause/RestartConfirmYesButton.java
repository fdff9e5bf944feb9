/*
 * The yes button of the restart confirmation. On a touch with g() true, it calls onShow and
 * onEnter on the same game scene with the current level's values. It then removes both overlay
 * layers, inner first, and calls hideSystemUi. Unlike the exit path, no scene is popped, so the
 * game scene is the one that restarts.
 */
package com.prividor.parking.ui.pause;

import com.prividor.parking.ui.layout.MenuLayout;

class RestartConfirmYesButton extends com.prividor.parking.ui.layout.CenteredButton {
    final RestartButton restartButton;
    private final MenuLayout confirmLayout;
    private final MenuLayout pauseLayout;

    /** Sole constructor */
    RestartConfirmYesButton(RestartButton restartButton, float posX, float posY, org.andengine.opengl.c.c.b region,
                            org.andengine.c.g.b_2 textLabel, org.andengine.opengl.d.e vbo,
            MenuLayout confirmLayout, MenuLayout pauseLayout) {
        super(posX, posY, region, textLabel, vbo);
        this.restartButton = restartButton;
        this.confirmLayout = confirmLayout;
        this.pauseLayout = pauseLayout;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            // The arguments are campaign, level, last level and true, set before onEnter() is
            // called.
            this.restartButton.builder.pauseMenu.gameScene.onShow(new Object[]{
                this.restartButton.builder.pauseMenu.level.getCampaign(),
                this.restartButton.builder.pauseMenu.level.getLevelNumber(),
                this.restartButton.builder.pauseMenu.level.getLastLevel(),
                true
            });
            // onEnter runs only after onShow has received the level values.
            this.restartButton.builder.pauseMenu.gameScene.onEnter();
            // The overlays are removed only after both scene calls return, confirmation layer
            // first and then the pause layer.
            this.restartButton.builder.pauseMenu.detachConfirmButtons();
            this.restartButton.builder.pauseMenu.confirmLayout = null;
            this.confirmLayout.dismiss();
            this.restartButton.builder.pauseMenu.detachMenuButtons();
            // With both fields null, a later togglePause reaches showMenu and builds a fresh pause
            // menu.
            this.restartButton.builder.pauseMenu.menuLayout = null;
            this.pauseLayout.dismiss();
            // As with resume, hideSystemUi then runs on the UI thread.
            this.restartButton.builder.pauseMenu.hideSystemUi();
        }
        return true;
    }
}
