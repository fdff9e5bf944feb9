/*
 * Builds a touch throttle: a ThrottleSlider handed to the scene, a pedal sprite as its child
 * starting at 110, and a ThrottleUpdater. The slider's touch handler writes targetPosition,
 * touchOffset and touching, and the updater moves the pedal toward targetPosition and turns its
 * distance from 110 into a force for listeners.
 */
package com.prividor.parking.controls;

import com.prividor.resource.ResourceManager;

public class ThrottleControl extends ThrottleSource {

    /**
     * 110 is the rest position that reset and release both return to.
     */
    protected float targetPosition = 110f;
    protected float lastForce = 0.0f;
    protected org.andengine.c.f.a_2 slider;
    protected org.andengine.c.f.a_2 pedalSprite;
    protected boolean touching = false;
    protected float touchOffset = 0f;

    public ThrottleControl(float startX, float startY, org.andengine.f.a.b activity, org.andengine.c.d.e scene) {
        ResourceManager res = ResourceManager.getInstance();
        org.andengine.opengl.d.e vbo = activity.l();
        slider = new ThrottleSlider(this, startX, startY, res.getTextureRegion("throttle"), vbo);
        scene.b(slider);
        scene.a((org.andengine.c.d.d) slider);
        pedalSprite = new org.andengine.c.f.a_2(startX, 110f, res.getTextureRegion("pedal"), vbo);
        slider.b(pedalSprite);
        scene.a(new ThrottleUpdater(this));
    }

	@Override
	public void reset(float x, float y) {
    	pedalSprite.c(110f);
    	targetPosition = 110f;
    	touching = false;	
		notifyListeners(0f);
	}
}
