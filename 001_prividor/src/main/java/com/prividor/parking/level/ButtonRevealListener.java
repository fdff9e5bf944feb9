package com.prividor.parking.level;

import org.andengine.b.b.c.a_2;
import org.andengine.b.b.c.b;

import com.prividor.parking.ui.layout.CenteredButton;

/**
 * Callback that takes care of showing a set of buttons
 */
class ButtonRevealListener implements a_2 {
    final Level level;
    private final CenteredButton menuButton;
    private final CenteredButton nextButton;

    /**
     * Sets up the callback
     *
     * @param menuButton button to return to the menu
     * @param nextButton button to go on to the next level
     */
    ButtonRevealListener(Level level, CenteredButton menuButton, final CenteredButton nextButton) {
        this.level = level;

        this.menuButton = menuButton;
        this.nextButton = nextButton;
    }

    /**
     * Make the buttons visible
     *
     * @param pTimerHandler timer handler for which the function will be called
     */
    @Override
    public void a(b pTimerHandler) {
        // The buttons were already registered for touches in showLevelComplete. This only makes
        // them visible, 0.8 to 1.6 s after the dialog opens.
        menuButton.b(true);
        menuButton.a(new org.andengine.c.a.a_2(0.2f, 0f, 1f));
        // Both buttons get identical modifiers, so they appear together.
        nextButton.b(true);
        nextButton.a(new org.andengine.c.a.a_2(0.2f, 0f, 1f));
    }
}
