/*
 * Timer callback for a sequence's first step that sets the car's angle input to the speed given at
 * construction, for example -0.3 for the first two menu cars.
 */
package com.prividor.parking.mainmenu;

import com.prividor.parking.sound.TowcarVehicle;

class FirstCarCallback implements org.andengine.b.b.c.a_2
{
	final CarSequence sequence;
	private final TowcarVehicle car;
	private final float speed;
	
	FirstCarCallback(CarSequence pSequence, TowcarVehicle pCar, float pCarSpeed) {
		this.sequence = pSequence;
		car = pCar;
		speed = pCarSpeed;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimer) {
		car.onAngleChanged(speed);
	}
	
}
