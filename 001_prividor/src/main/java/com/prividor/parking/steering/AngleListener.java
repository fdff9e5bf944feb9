/*
 * Receives the steering value; SteeringWheel passes -angle / 270, from -1 to 1.
 */
package com.prividor.parking.steering;

public interface AngleListener {
	public void onAngleChanged(float angle);
}
