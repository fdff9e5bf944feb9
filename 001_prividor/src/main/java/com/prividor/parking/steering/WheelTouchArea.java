package com.prividor.parking.steering;

import android.view.MotionEvent;

import com.prividor.math.VectorMath;

class WheelTouchArea extends org.andengine.c.a_2 {
	final SteeringWheel wheel;

	WheelTouchArea(SteeringWheel wheel, float x, float y, float width, float height) {
		super(x, y, width, height);
		this.wheel = wheel;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float touchAreaX, float touchAreaY) {
		// A down starts a drag and a move continues it. Any other action ends the drag.
		int action = event.e();
		if (action == MotionEvent.ACTION_DOWN) {
			this.wheel.touchX = event.b() - this.t();
			this.wheel.touchY = event.c() - this.u();
			this.wheel.dragging = true;
		} else if (action == MotionEvent.ACTION_MOVE) {
			float newX = event.b() - this.t();
			float newY = event.c() - this.u();
			// Cosine of the turn between the previous and current touch vectors, measured from
			// t(), u(). The clamp to -1..1 keeps rounding from making acos return NaN; a touch on
			// t(), u() itself has no direction (0 / 0) and turns nothing.
			float cosAngle = VectorMath.dot(this.wheel.touchX, this.wheel.touchY, newX, newY)
					/ (VectorMath.length(this.wheel.touchX, this.wheel.touchY) * VectorMath.length(newX, newY));
			float delta = Float.isNaN(cosAngle) ? 0.0F : (float) Math.acos(Math.max(-1.0F, Math.min(1.0F, cosAngle)));
			// The sign of the 2D cross product gives the direction of the turn.
			if (this.wheel.touchY * newX - this.wheel.touchX * newY < 0.0F) {
				delta = -delta;
			}

			// Radians to degrees, e.g. 0.1 rad is about 5.73. The result is clamped to the same
			// 270 that updateRotation divides by.
			this.wheel.angle = this.wheel.angle + delta / (float) Math.PI * 180.0F;
			this.wheel.angle = Math.min(270.0F, Math.max(this.wheel.angle, -270.0F));
			this.wheel.updateRotation();
			// Each move then measures only the step since the last event.
			this.wheel.touchX = newX;
			this.wheel.touchY = newY;
		} else {
			this.wheel.dragging = false;
		}

		return true;
	}
}
