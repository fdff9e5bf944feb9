/*
 * Wraps hideSystemUi in a Runnable that ParkingGame's a(scene, callback) override posts to the UI
 * thread.
 */
package com.prividor.parking;

class HideUiOnStartRunnable implements Runnable
{
	final ParkingGame game;

	HideUiOnStartRunnable(ParkingGame parkingGame)
	{
		game = parkingGame;
	}

	@Override
	public void run()
	{
        game.hideSystemUi();
	}
}
