package com.prividor.parking.level;

import org.andengine.b.b.c.a_2;
import org.andengine.b.b.c.b;

import com.prividor.parking.ui.layout.CenteredButton;

/**
 * Callback to show the crash dialog's buttons
 */
class CrashRevealListener implements a_2 {
    final Level level;
    private final CenteredButton menuButton;
    private final CenteredButton retryButton;

    /**
     * Sets up the callback
     *
     * @param menuButton menu button to show
     * @param retryButton retry button to show
     */
    CrashRevealListener(Level level, CenteredButton menuButton, CenteredButton retryButton) {
        this.level = level;
        this.menuButton = menuButton;
        this.retryButton = retryButton;
    }

    /**
     * Show buttons
     *
     * @param pTimerHandler timer handler for which the function will be called
     */
    @Override
    public void a(b pTimerHandler) {
        // Runs one second after the crash, 0.2 s after DialogDismissListener registered these
        // buttons for touches and laid out the dialog.
        menuButton.b(true);
        menuButton.a(new org.andengine.c.a.a_2(0.2f, 0f, 1f));
        retryButton.b(true);
        retryButton.a(new org.andengine.c.a.a_2(0.2f, 0f, 1f));
    }
}
