/*
 * Holds the pause overlay state for one game scene. The constructor puts a PauseButton into the
 * target scene. showMenu hands a PauseMenuBuilder to the activity, and that builder fills
 * menuLayout and menuButtons. The restart and exit buttons fill confirmLayout and confirmButtons
 * when they open a confirmation. togglePause closes the topmost open layer, confirmation before
 * menu, or opens the menu when neither field is set.
 */
package com.prividor.parking.ui.pause;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.level.GameContext;
import com.prividor.parking.ui.layout.MenuLayout;

public class PauseMenu {
    MenuLayout menuLayout = null;
    /**
     * Slots 0, 1 and 2 hold resume, restart and exit, in the order PauseMenuBuilder creates them.
     */
    org.andengine.c.f.a_2[] menuButtons = new org.andengine.c.f.a_2[3];
    MenuLayout confirmLayout = null;
    /**
     * Slot 0 holds the yes button and slot 1 holds the no button of whichever confirmation was
     * opened last.
     */
    org.andengine.c.f.a_2[] confirmButtons = new org.andengine.c.f.a_2[2];
    org.andengine.b.a.a.a_2 scene;
    org.andengine.f.a.b activity;
    BaseScene gameScene;
    GameContext level;

    public PauseMenu(org.andengine.b.a.a.a_2 targetScene, BaseScene targetGame, GameContext level) {
        this.scene = targetScene;
        // The activity comes from the game scene and is used for strings, for activity.a and for
        // l() when building buttons.
        this.activity = targetGame.getGame();
        this.gameScene = targetGame;
        this.level = level;
        ResourceManager rm = ResourceManager.getInstance();

        // Add pause button to the target scene
        PauseButton pauseButton = new PauseButton(
            this,
            622.0f, 375.0f,
            rm.getTextureRegion("pause"),
            this.activity.l()
        );
        this.scene.a((org.andengine.c.d.d) pauseButton);
        this.scene.b(pauseButton);
    }

    final void detachMenuButtons() {
        for (org.andengine.c.f.a_2 button : this.menuButtons) {
            this.scene.b((org.andengine.c.d.d) button);
        }
    }

    final void detachConfirmButtons() {
        for (org.andengine.c.f.a_2 button : this.confirmButtons) {
            this.scene.b((org.andengine.c.d.d) button);
        }
    }

    // Runs on the UI thread
    final void hideSystemUi() {
        // ExitGameTask casts activity to ParkingGame, so activity must be one.
        this.activity.runOnUiThread(new ExitGameTask(this));
    }

    public void showMenu() {
        ResourceManager rm = ResourceManager.getInstance();
        this.activity.a(new PauseMenuBuilder(this, rm));
    }

    /**
     * With both layers open, the first call closes the confirmation, the second closes the menu
     * and the third opens a new menu. Unlike the resume path, this does not call hideSystemUi.
     */
    public void togglePause() {
        if (this.confirmLayout != null) {
            this.detachConfirmButtons();
            this.confirmLayout.dismiss();
            this.confirmLayout = null;
        } else if (this.menuLayout != null) {
            this.detachMenuButtons();
            this.menuLayout.dismiss();
            this.menuLayout = null;
        } else {
            this.showMenu();
        }
    }
}
