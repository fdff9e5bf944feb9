/*
 * Keeps ThrottleListeners in an ArrayList and calls each, in the order added, with every force a
 * subclass passes to notifyListeners; a listener added twice is called twice.
 */
package com.prividor.parking.controls;

import com.prividor.parking.sound.Resettable;

import java.util.ArrayList;
import java.util.List;

public abstract class ThrottleSource implements Resettable {
	private List<ThrottleListener> listeners = new ArrayList<ThrottleListener>();

	protected void notifyListeners(float throttle) {
		for (ThrottleListener listener : listeners) {
			listener.onThrottleChanged(throttle);
		}

	}

	public void addListener(ThrottleListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ThrottleListener listener) {
		listeners.remove(listener);
	}
}
