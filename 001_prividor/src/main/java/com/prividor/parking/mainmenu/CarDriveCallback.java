/*
 * Fires once after the scheduling offset and starts the car sequence. It then registers a second
 * timer with the interval and true, whose CarRepeatCallback restarts the sequence each time it
 * fires.
 */
package com.prividor.parking.mainmenu;

class CarDriveCallback implements org.andengine.b.b.c.a_2
{
	final MainMenuCars owner;
	private final CarSequence sequence;
	private final int delay;
	
	CarDriveCallback(MainMenuCars pOwner, CarSequence pSequence, int pDelay) {
		this.owner = pOwner;
		sequence = pSequence;
		delay = pDelay;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimer) {
		
		sequence.start();
		owner.scene.a(new org.andengine.b.b.c.b(delay, true, new CarRepeatCallback(this, sequence)));
	}
	
}
