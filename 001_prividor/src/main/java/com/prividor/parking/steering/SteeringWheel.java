/*
 * Steering wheel whose angle, in degrees within ±270, is written by WheelTouchArea while dragging
 * and eased back to 0 by a() once released. Every change goes through updateRotation, which passes
 * the angle to the wheel's f() and tells listeners.
 */
package com.prividor.parking.steering;

import org.andengine.c.d.e;

public class SteeringWheel extends SteeringBase implements org.andengine.b.b.d {
	float angle;
	boolean dragging;
	private e scene;
	float touchX;
	float touchY;
	private org.andengine.c.a_2 wheelSprite;

	public SteeringWheel(float x, float y, org.andengine.opengl.c.c.d textureRegion, org.andengine.opengl.d.e vbo,
			e scene) {
		this.angle = 0.0F;
		this.dragging = false;
		this.scene = scene;
		this.wheelSprite = new WheelTouchArea(this, x, y, 250.0F, 250.0F);
		this.wheelSprite.b(new org.andengine.c.f.a_2(this.wheelSprite.v() / 2.0F, this.wheelSprite.w() / 2.0F,
				textureRegion, vbo));
		scene.b(this.wheelSprite);
		scene.a((org.andengine.c.d.d) this.wheelSprite);
		scene.a(this);
	}

	@Override
	public void a(float secondsElapsed) {
		// Let the wheel turn back to the center while it is not held
		if (this.wheelSprite.p() && !this.dragging && this.angle != 0.0F) {
			if (this.angle > 0.0F) {
				// Returns at 270 degrees per 0.5 s; e.g. 0.1 s moves 54 degrees, and the check
				// below stops it at 0 instead of passing it.
				this.angle -= 270.0F * secondsElapsed / 0.5F;
				if (this.angle < 0.0F) {
					this.angle = 0.0F;
				}
			} else if (this.angle < 0.0F) {
				this.angle += 270.0F * secondsElapsed / 0.5F;
				if (this.angle > 0.0F) {
					this.angle = 0.0F;
				}
			}

			this.updateRotation();
		}

	}

	@Override
	public void a_() {
		this.angle = 0.0F;
		this.updateRotation();
	}

	@Override
	public void disable() {
		if (this.wheelSprite.p()) {
			this.wheelSprite.b(false);
			this.scene.b((org.andengine.c.d.d) this.wheelSprite);
		}

	}

	@Override
	public void enable() {
		if (!this.wheelSprite.p()) {
			this.wheelSprite.b(true);
			this.scene.a((org.andengine.c.d.d) this.wheelSprite);
			// Enabling starts from a centered, released wheel.
			this.angle = 0.0F;
			this.updateRotation();
			this.dragging = false;
		}

	}

	final void updateRotation() {
		this.wheelSprite.f(this.angle);
		// Negated and scaled to -1..1: 270 gives -1, -135 gives 0.5.
		this.notifyAngle(-this.angle / 270.0F);
	}
}
