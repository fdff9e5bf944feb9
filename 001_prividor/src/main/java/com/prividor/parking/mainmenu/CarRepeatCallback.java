/*
 * Timer callback that restarts a car sequence; CarDriveCallback attaches it to the interval timer
 * after the first run.
 */
package com.prividor.parking.mainmenu;

class CarRepeatCallback implements org.andengine.b.b.c.a_2
{
	final CarDriveCallback parent;
	private final CarSequence sequence;
	
	CarRepeatCallback(CarDriveCallback pParent, CarSequence pSequence) {
		this.parent = pParent;
		sequence = pSequence;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimer) {
		
		sequence.start();
	}
	
}
