package com.prividor.parking.level;

import com.prividor.parking.ui.pause.PauseMenu;

/**
 * Callback that toggles the pause menu
 */
class SpriteHideTask implements Runnable {
    final Level level;
    private final PauseMenu pauseButton;

    /**
     * Sets up the callback
     */
    SpriteHideTask(Level level, PauseMenu pauseMenu) {
        this.level = level;
        this.pauseButton = pauseMenu;
    }


    /**
     * Toggle the pause menu
     */
    @Override
    public void run() {
        // Toggles rather than sets, so running it twice restores the previous pause state.
        pauseButton.togglePause();
    }
}
