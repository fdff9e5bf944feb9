/*
 * The yes button of the exit confirmation. On a touch with g() true, it calls popScene on the game
 * scene's manager, then removes both overlay layers, inner first. The confirm buttons, the
 * confirmLayout field and the confirm layout go first, then the menu buttons, the menuLayout field
 * and the pause layout.
 */
package com.prividor.parking.ui.pause;

import com.prividor.parking.ui.layout.MenuLayout;

class ExitConfirmYesButton extends com.prividor.parking.ui.layout.CenteredButton {
    final ExitButton exitButton;
    private final MenuLayout confirmLayout;
    private final MenuLayout pauseLayout;

    /** Sole constructor */
    ExitConfirmYesButton(ExitButton exitButton, float posX, float posY, org.andengine.opengl.c.c.b region,
                            org.andengine.c.g.b_2 textLabel, org.andengine.opengl.d.e vbo,
                            MenuLayout confirmLayout, MenuLayout pauseLayout) {
        super(posX, posY, region, textLabel, vbo);
        this.exitButton = exitButton;
        this.confirmLayout = confirmLayout;
        this.pauseLayout = pauseLayout;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            // popScene() is called before the layers are torn down. Unlike the restart path,
            // hideSystemUi is not called afterwards.
            this.exitButton.builder.pauseMenu.gameScene.getSceneManager().popScene();
            // The confirmation layer is removed before the pause layer, matching the nesting that
            // togglePause also follows.
            this.exitButton.builder.pauseMenu.detachConfirmButtons();
            this.exitButton.builder.pauseMenu.confirmLayout = null;
            this.confirmLayout.dismiss();
            this.exitButton.builder.pauseMenu.detachMenuButtons();
            // With both fields null, a later togglePause reaches showMenu and builds a fresh pause
            // menu.
            this.exitButton.builder.pauseMenu.menuLayout = null;
            this.pauseLayout.dismiss();
        }
        return true;
    }
}
