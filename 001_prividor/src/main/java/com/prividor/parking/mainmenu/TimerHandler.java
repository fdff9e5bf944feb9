/*
 * Wraps a timer and a vehicle so CarSequence can hand the timer to the scene, gated by the
 * vehicle's state; a_ is forwarded straight to the timer.
 */
package com.prividor.parking.mainmenu;

import com.prividor.parking.sound.Vehicle;

public class TimerHandler implements org.andengine.b.b.d
{
	private org.andengine.b.b.c.b timer;
	private Vehicle vehicle;
	
	public TimerHandler(org.andengine.b.b.c.b pTimer, Vehicle pVehicle)
	{
		timer = pTimer;
		vehicle = pVehicle;
	}

	// the timer only advances while the vehicle is enabled
	@Override
	public void a(float pSecondsElapsed)
	{
		if (vehicle.isEnabled())
			timer.a(pSecondsElapsed);
	}

	@Override
	public void a_()
	{
		timer.a_();
	}
}
