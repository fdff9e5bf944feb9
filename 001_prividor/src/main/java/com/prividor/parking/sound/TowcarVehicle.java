package com.prividor.parking.sound;

import com.prividor.parking.level.GameContext;
import com.prividor.parking.game.map.MapModel;

/**
 * The rear point moves along heading and the front along heading + steerAngle. The new heading is
 * the line between them.
 */
public class TowcarVehicle extends Vehicle {
	private org.andengine.c.a_2 leftWheel;
	private org.andengine.c.a_2 rightWheel;
	// GC optimization helper
	private float[] tmpA = new float[2];
	private float[] tmpB = new float[2];

	public TowcarVehicle(org.andengine.c.f.a_2 s, org.andengine.f.a.b activity, MapModel map, VehicleDefinition def,
			GameContext g) {
		super(s, activity, map, def, g);

		// Draw wheels
		leftWheel = new org.andengine.c.c.a_2(def.frontPointX, sprite.w() / 2 + def.frontAxleWidth / 2, 11, 3,
				activity.l());
		leftWheel.a(org.andengine.g.a.b.a_2.b_3);
		leftWheel.a(-1);
		sprite.b(leftWheel);
		rightWheel = new org.andengine.c.c.a_2(def.frontPointX, sprite.w() / 2 - def.frontAxleWidth / 2, 11, 3,
				activity.l());
		rightWheel.a(org.andengine.g.a.b.a_2.b_3);
		rightWheel.a(-1);
		sprite.b(rightWheel);

	}

	@Override
	public void onAngleChanged(float fraction) {
		super.onAngleChanged(fraction);
		// Degrees, negated the same way as the body rotation below.
		leftWheel.f(-steerAngle * 180.0f / (float) Math.PI);
		rightWheel.f(-steerAngle * 180.0f / (float) Math.PI);
	}

	/**
	 * Updates and calculates the vehicle's new position
	 * 
	 * @param t
	 *            timedelta in seconds
	 */
	@Override
	public void updatePosition(float t) {
		// Get current centerpoint for realignment on trigonometric arc
		float[] A = sprite.b(definition.backWheelX, sprite.w() / 2, tmpA);
		float[] B = sprite.b(definition.frontPointX, sprite.w() / 2, tmpB);
		float cX = (A[0] + B[0]) / 2;
		float cY = (A[1] + B[1]) / 2;
		// Move wheel-coordinates
		A[0] += speed * t * Math.cos(heading);
		A[1] += speed * t * Math.sin(heading);
		B[0] += speed * t * Math.cos(heading + steerAngle);
		B[1] += speed * t * Math.sin(heading + steerAngle);
		// Compute new centerpoint
		float nX = (B[0] + A[0]) / 2;
		float nY = (B[1] + A[1]) / 2;
		// Move car back along arc
		sprite.b(nX + sprite.t() - cX, sprite.u() + nY - cY);
		// Rotate based on wheel coordinates
		heading = (float) Math.atan2(B[1] - A[1], B[0] - A[0]);
		sprite.f(-heading * 180 / (float) Math.PI);
	}
}
