/*
 * Each a() call steps the pedal toward targetPosition at 500 units per second, e.g. 10 units for
 * 0.02 s. While it moves, the offset from 110 becomes a force for listeners.
 */
package com.prividor.parking.controls;

/* package */ class ThrottleUpdater implements org.andengine.b.b.d {

    final ThrottleControl control;

    ThrottleUpdater(ThrottleControl control) {
        this.control = control;
    }

    @Override
    public void a(float secondsElapsed) {
    	if(control.pedalSprite.u() != control.targetPosition) {
        	float ydir = Math.signum(control.targetPosition - control.pedalSprite.u());
        	control.pedalSprite.c(control.pedalSprite.u() + secondsElapsed*500f*ydir);
        	float directionAfter = Math.signum(control.targetPosition - control.pedalSprite.u());
        	// snap to the target once the pedal has passed it
        	if(ydir + directionAfter == 0) {
        		control.pedalSprite.c(control.targetPosition);
        	}
        	float offstart =  control.pedalSprite.u() - 110 + control.touchOffset;
           	float force = 0;
            // Dead zone of 8 around 110, then scaled so 170 gives 1: u() = 280 leaves 162, and
            // 162^1.3 / 162^1.3 = 1; u() = 20 leaves -82, about -0.41.
            if (Math.abs(offstart) > 8f) {
            	if(offstart < 0) {
            		offstart += 8f;
            	}else {
            		offstart -= 8f;
            	}
            	force = (float) Math.pow(Math.abs(offstart), 1.3f)
            			/(float) Math.pow(162.0, 1.3f);
            	if(offstart < 0) {
            		force *= -1;
            	}
            }
        	// Listeners hear only changes.
        	if (force != control.lastForce) {
        		control.notifyListeners(force);
        		control.lastForce = force;
        	}
    	}
    }

    @Override
    public void a_() {
    }
}
