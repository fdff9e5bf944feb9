/*
 * The exit entry of the pause menu. A touch for which touchEvent.g() is true builds a confirmation
 * MenuLayout at (325, 195). It holds the confirmation text above a 220 by 40 container with yes
 * and no buttons. Both buttons are passed to scene.a and stored in pauseMenu.confirmButtons so
 * detachConfirmButtons can later pass them to scene.b. The finished layout goes into
 * pauseMenu.confirmLayout, which togglePause checks before menuLayout. The yes button also gets
 * the pause layout so it can dismiss both layers, and every touch returns true.
 */
package com.prividor.parking.ui.pause;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.R;
import com.prividor.parking.ui.layout.MenuLayout;

class ExitButton extends com.prividor.parking.ui.layout.CenteredButton {
    /**
     * Every link to PauseMenu goes through builder.pauseMenu.
     */
    final PauseMenuBuilder builder;
    private final ResourceManager resources;
    /**
     * This is kept apart from the vbo passed to the superclass and is used for the confirmation
     * texts and buttons. PauseMenuBuilder passes the same value for both.
     */
    private final org.andengine.opengl.d.e vboManager;
    /**
     * This is the pause menu box that holds this button. It is handed only to the yes button.
     */
    private final MenuLayout pauseLayout;

    /** Sole constructor */
    ExitButton(PauseMenuBuilder builder, float posX, float posY, org.andengine.opengl.c.c.b region,
                  org.andengine.c.g.b_2 textLabel, org.andengine.opengl.d.e vbo,
                  ResourceManager rm, org.andengine.opengl.d.e vboManager, MenuLayout pauseLayout) {
        super(posX, posY, region, textLabel, vbo);
        this.builder = builder;
        this.resources = rm;
        this.vboManager = vboManager;
        this.pauseLayout = pauseLayout;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            // This is a new layout for each qualifying touch, using the same origin as the pause
            // menu box.
            MenuLayout menuLayout = new MenuLayout(325.0f, 195.0f, this.builder.pauseMenu.scene, this.builder.pauseMenu.activity);

            // Confirmation string
            String confirmString = this.builder.pauseMenu.activity.getString(R.string.game_pause_exit_confirm);
            org.andengine.c.g.b_2 confirmText = new org.andengine.c.g.b_2(0, 0,
                    this.resources.getFont("robotoBold22"), confirmString, this.vboManager);
            confirmText.a(org.andengine.g.a.a.a_2.CENTER);
            confirmText.a(org.andengine.g.a.b.a_2.b_3);
            menuLayout.addItem(confirmText);

            // Button container
            org.andengine.c.a_2 buttonContainer = new org.andengine.c.a_2(0, 0, 220f, 40f);

            // Confirm yes button
            String yesString = this.builder.pauseMenu.activity.getString(R.string.game_pause_exit_confirm_yes);
            org.andengine.c.g.b_2 yesText = new org.andengine.c.g.b_2(0, 0,
                    this.resources.getFont("robotoBold22"), yesString, this.vboManager);
            // The yes button is at x 40 and the no button at x 180 inside the 220-wide container,
            // so each sits 40 units from its nearer edge.
            ExitConfirmYesButton yesButton = new ExitConfirmYesButton(this,
                    40f, 20f, resources.getTextureRegion("button"),
                    yesText, vboManager, menuLayout, pauseLayout
            );
            buttonContainer.b(yesButton);
            this.builder.pauseMenu.scene.a((org.andengine.c.d.d) yesButton);
            // Slot 0 holds yes and slot 1 holds no. Any buttons from an earlier confirmation are
            // overwritten here.
            this.builder.pauseMenu.confirmButtons[0] = yesButton;

            // Confirm no button
            String noString = this.builder.pauseMenu.activity.getString(R.string.game_pause_exit_confirm_no);
            org.andengine.c.g.b_2 noText = new org.andengine.c.g.b_2(0, 0,
                    this.resources.getFont("robotoBold22"), noString, this.vboManager);
            ExitConfirmNoButton noButton = new ExitConfirmNoButton(this,
                    180f, 20f, this.resources.getTextureRegion("button"),
                    noText, vboManager, menuLayout
            );
            buttonContainer.b(noButton);
            this.builder.pauseMenu.scene.a((org.andengine.c.d.d) noButton);
            this.builder.pauseMenu.confirmButtons[1] = noButton;

            // Position items
            menuLayout.addItem(buttonContainer);
            // The layout is run after both items are added. The field is assigned only after it
            // returns, so togglePause sees no confirmation until then.
            menuLayout.layoutItems();
            this.builder.pauseMenu.confirmLayout = menuLayout;
        }

        return true;
    }
}
