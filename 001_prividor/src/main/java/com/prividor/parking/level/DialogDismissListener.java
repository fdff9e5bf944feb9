package com.prividor.parking.level;

import org.andengine.b.b.c.a_2;
import org.andengine.b.b.c.b;

import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;

/**
 * Callback that takes care of showing the dialog
 */
class DialogDismissListener implements a_2 {
    final Level level;
    private final CenteredButton retryButton;
    private final CenteredButton menuButton;
    private final MenuLayout dialog;

    /**
     * Sets up the callback
     *
     * @param retryButton button to retry the level
     * @param menuButton button to return to the menu
     * @param dialog dialog to lay out
     */
    DialogDismissListener(Level level, CenteredButton retryButton, CenteredButton menuButton, MenuLayout dialog) {
        this.level = level;
        this.retryButton = retryButton;
        this.menuButton = menuButton;
        this.dialog = dialog;
    }

    /**
     * Register the buttons for touches, lay out the dialog and notify the level listener
     *
     * @param pTimerHandler timer handler for which the function will be called
     */
    @Override
    public void a(b pTimerHandler) {
        // Fires 0.8 s into the crash dialog, 0.2 s before CrashRevealListener shows the buttons,
        // so they take touches from the moment they appear. The level listener is notified here on
        // a crash, and through ReturnToMapListener on completion.
        level.scene.a((org.andengine.c.d.d) retryButton);
        level.scene.a((org.andengine.c.d.d) menuButton);
        dialog.layoutItems();
        level.levelListener.onAdTrigger(level.campaign);
    }
}
