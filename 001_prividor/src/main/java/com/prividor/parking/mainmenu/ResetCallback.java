/*
 * Timer callback for a sequence's last step that returns the car's sprite to the resetVisuals
 * state.
 */
package com.prividor.parking.mainmenu;

class ResetCallback implements org.andengine.b.b.c.a_2
{
	final CarSequence sequence;
	
	ResetCallback(CarSequence pSequence) {
		this.sequence = pSequence;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimer) {
		sequence.resetVisuals();
	}
	
}
