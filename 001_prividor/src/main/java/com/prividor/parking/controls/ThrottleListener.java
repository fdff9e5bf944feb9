/*
 * Called by ThrottleSource.notifyListeners; ThrottleUpdater passes a signed force, zero inside its
 * dead zone.
 */
package com.prividor.parking.controls;

public interface ThrottleListener {
	public void onThrottleChanged(float throttle);
}
