/*
 * Wraps hideSystemUi in a Runnable so onResume can post it to the UI thread.
 */
package com.prividor.parking;

class HideUiOnResumeRunnable implements Runnable
{
	final ParkingGame game;

	HideUiOnResumeRunnable(ParkingGame game)
	{
		this.game = game;
	}

	@Override
	public void run()
	{
       game.hideSystemUi();
	}
}
