package com.prividor.parking.ui.pause;

import com.prividor.parking.ParkingGame;

/**
 * Internal class for hideSystemUi
 */
class ExitGameTask implements Runnable {
    final PauseMenu pauseMenu;

    ExitGameTask(PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;
    }

    /**
     * The cast fails at runtime unless activity is a ParkingGame.
     */
    @Override
    public void run() {
        ((ParkingGame) this.pauseMenu.activity).hideSystemUi();
    }
}
