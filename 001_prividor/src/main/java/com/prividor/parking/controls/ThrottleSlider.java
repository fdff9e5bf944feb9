/*
 * Touch handler for the throttle slider that only writes ThrottleControl's shared fields, leaving
 * all pedal movement to ThrottleUpdater.
 */
package com.prividor.parking.controls;

/* package */ class ThrottleSlider extends org.andengine.c.f.a_2 {
    final ThrottleControl control;

    ThrottleSlider(ThrottleControl control, float x, float y, org.andengine.opengl.c.c.b textureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.control = control;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        if(event.f()) {
        	control.touching = true;
        	// check if we touched the slider area of the pedal itself
        	float off = control.pedalSprite.u() - y;
        	if (Math.abs(off) <= control.pedalSprite.w()/2.0f) {
        		control.touchOffset = off;
        	}else {
        		control.touchOffset = 0f;
        	}
        }else if(control.touching && (event.h() || event.f())) {
        	// Clamped to 20..280, e.g. y = 300 gives 280 and y = 5 gives 20.
        	control.targetPosition = Math.max(Math.min(y, 280),20);
        }else {
        	control.targetPosition = 110;
        	control.touchOffset = 0;
        	control.touching = false;
        }
        return true;
    }
}
