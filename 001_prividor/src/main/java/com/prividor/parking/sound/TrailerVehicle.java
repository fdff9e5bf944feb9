package com.prividor.parking.sound;

import com.prividor.parking.level.GameContext;
import com.prividor.parking.game.map.MapModel;

/**
 * Has no drive of its own. Its front is pinned to the towcar's towbar and its rear wheel is
 * dragged along behind.
 */
public class TrailerVehicle extends Vehicle {

	// GC optimization helper
	private float[] tmpA = new float[2];
	private float[] tmpB = new float[2];

	public TrailerVehicle(org.andengine.c.f.a_2 s, org.andengine.f.a.b activity, MapModel map,
			VehicleDefinition def, GameContext g) {
		super(s, activity, map, def, g);
	}

	@Override
	public float getSpeed() {
		// Valid only after attachTo has set towcar.
		return towcar.getSpeed();
	}

	/**
	 * The trailer attaches to the given towcar and places itself there. The
	 * position for this trailer will be updated constantly
	 * 
	 * @param towcar
	 */
	public void attachTo(Vehicle towcar) {
		this.towcar = towcar;
		heading = towcar.heading;
		sprite.f(towcar.getSprite().x());
		// Set initial position
		float angle = (float) Math.toRadians(towcar.sprite.x());
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		// Centre distance is towcar v() / 2 - towbarX + this frontPointX - this v() / 2, which puts
		// this front point on the towbar. At rotation 0 the trailer sits that far to the left with
		// the same y; at 90 it is moved that far along +y.
		float rotOffsetX = (towcar.sprite.v() / 2
				- towcar.getDefinition().towbarX + definition.frontPointX - sprite.v() / 2);
		float newX = towcar.sprite.t() + -cos * rotOffsetX;
		float newY = towcar.sprite.u() + sin * rotOffsetX;
		sprite.b(newX, newY);
	}

	/**
	 * Updates the position of the trailer vehicle. Trailer always follows its
	 * towcar.
	 * 
	 * @param secondsElapsed
	 */
	@Override
	public void updatePosition(float secondsElapsed) {
		// Get current centerpoint for realignment on trigonometric arc
		float[] A = sprite.b(definition.frontPointX, sprite.w() / 2, tmpA);
		float[] B = sprite.b(definition.backWheelX, sprite.w() / 2, tmpB);
		float cX = (A[0] + B[0]) / 2;
		float cY = (A[1] + B[1]) / 2;
		// This reuses tmpA and overwrites A. That is fine only because cX and cY were already
		// taken from A.
		float[] T = towcar.sprite.b(towcar.definition.towbarX,
				towcar.sprite.w() / 2, tmpA);
		// The following code realigns the position of the trailer.
		// First we compute the x/y vector component on the tow-bar
		// coordinates.
		// then, we can place the wheels along this axis according to
		// the trailer's axleDistance
		float xm = T[0] - B[0];
		float ym = T[1] - B[1];
		float length = (float) Math.sqrt(xm * xm + ym * ym);
		float axleDistance = definition.frontPointX - definition.backWheelX;
		// Puts the rear wheel axleDistance back from T along the old direction, e.g. gap 50 with
		// axleDistance 40 pulls B 10 closer.
		B[0] = T[0] - xm * axleDistance / length;
		B[1] = T[1] - ym * axleDistance / length;

		// From here on, recompute position and heading
		// Compute new centerpoint
		float nX = (T[0] + B[0]) / 2;
		float nY = (T[1] + B[1]) / 2;
		// Move car back along arc
		sprite.b(nX + sprite.t() - cX, sprite.u() + nY - cY);
		// Rotate based on wheel coordinates
		heading = (float) Math.atan2(T[1] - B[1], T[0] - B[0]);
		sprite.f(-heading * 180 / (float) Math.PI);
	}
}
