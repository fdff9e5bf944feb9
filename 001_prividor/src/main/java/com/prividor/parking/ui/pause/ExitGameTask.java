package com.prividor.parking.ui.pause;

import com.prividor.parking.ParkingGame;

/**
 * Internal class for exitToMenu
 */
class ExitGameTask implements Runnable {
    final PauseMenu pauseMenu;

    ExitGameTask(PauseMenu pauseMenu) {
        this.pauseMenu = pauseMenu;
    }

    /**
     * The cast fails at runtime unless engine is a ParkingGame.
     */
    @Override
    public void run() {
        ((ParkingGame) this.pauseMenu.engine).hideSystemUi();
    }
}
