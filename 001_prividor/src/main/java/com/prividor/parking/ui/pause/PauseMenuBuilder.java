/*
 * A Runnable that builds the pause menu when activity.a runs it after showMenu. It creates a
 * MenuLayout at (325, 195) with a title and three buttons: resume, restart and exit, which
 * layoutItems stacks in that order. Each button is passed to scene.a and stored in menuButtons
 * slots 0, 1 and 2 so detachMenuButtons can reach them. Each button also gets this builder and
 * menuBox so its handler can reach PauseMenu and dismiss the box.
 */
package com.prividor.parking.ui.pause;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.R;
import com.prividor.parking.ui.layout.MenuLayout;

/**
 * Internal class for showMenu()
 */
class PauseMenuBuilder implements Runnable {
    /**
     * The buttons read PauseMenu through this field, as builder.pauseMenu.
     */
    final PauseMenu pauseMenu;
    private final ResourceManager resources;

    PauseMenuBuilder(PauseMenu pauseMenu, ResourceManager rm) {
        this.pauseMenu = pauseMenu;
        this.resources = rm;
    }

    @Override
    public void run() {
        // A second tap on pause before this ran finds the first menu built, and builds no other.
        if (pauseMenu.menuLayout != null) return;
        // The same object is passed as both vbo and vboManager to the restart and exit buttons.
        org.andengine.opengl.d.e vbo = this.pauseMenu.activity.l();
        MenuLayout menuBox = new MenuLayout(325.0f, 195.0f, pauseMenu.scene, pauseMenu.activity);

        // Title
        String titleString = pauseMenu.activity.getString(R.string.game_pause);
        org.andengine.c.g.b_2 titleText = new org.andengine.c.g.b_2(0, 0,
            this.resources.getFont("robotoBold22"), titleString, vbo);
        // The title gets the same a_2.b_3 call as the confirmation texts.
        titleText.a(org.andengine.g.a.b.a_2.b_3);
        menuBox.addItem(titleText);

        // Resume button
        String resumeString = pauseMenu.activity.getString(R.string.game_pause_resume);
        org.andengine.c.g.b_2 resumeText = new org.andengine.c.g.b_2(0, 0,
            this.resources.getFont("robotoBold22"), resumeString, vbo);
        // The buttons start at (0, 0). layoutItems later calls b on each item with originX and a
        // computed y.
        ResumeButton resumeButton = new ResumeButton(this,
            0, 0, this.resources.getTextureRegion("button"),
            resumeText, vbo, menuBox
        );
        // Each slot is filled before layout, in the same order the buttons are added as items.
        pauseMenu.menuButtons[0] = resumeButton;
        pauseMenu.scene.a((org.andengine.c.d.d) resumeButton);
        menuBox.addItem(resumeButton);

        // Restart button
        String restartString = pauseMenu.activity.getString(R.string.game_pause_restart);
        org.andengine.c.g.b_2 restartText = new org.andengine.c.g.b_2(0, 0,
            this.resources.getFont("robotoBold22"), restartString, vbo);
        RestartButton restartButton = new RestartButton(this,
                0, 0, this.resources.getTextureRegion("button"),
                restartText, vbo, this.resources, vbo, menuBox
        );
        pauseMenu.menuButtons[1] = restartButton;
        pauseMenu.scene.a((org.andengine.c.d.d) restartButton);
        menuBox.addItem(restartButton);

        // Exit button
        String exitString = pauseMenu.activity.getString(R.string.game_pause_exit);
        org.andengine.c.g.b_2 exitText = new org.andengine.c.g.b_2(0, 0,
            this.resources.getFont("robotoBold22"), exitString, vbo);
        ExitButton exitButton = new ExitButton(this,
            0, 0, this.resources.getTextureRegion("button"),
            exitText, vbo, resources, vbo, menuBox
        );
        pauseMenu.menuButtons[2] = exitButton;
        pauseMenu.scene.a((org.andengine.c.d.d) exitButton);
        menuBox.addItem(exitButton);

        // Position items
        menuBox.layoutItems();
        // menuLayout is set only after layout. Until then togglePause sees no open menu and would
        // call showMenu again; that builder then returns at its start.
        pauseMenu.menuLayout = menuBox;
    }
}
