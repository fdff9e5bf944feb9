/*
 * Holds AngleListeners and lets subclasses send a steering value to each in the order added;
 * enabling and disabling are left to subclasses.
 */
package com.prividor.parking.steering;

import java.util.ArrayList;

public abstract class SteeringBase {
	private ArrayList<AngleListener> listeners;

	public SteeringBase() {
		listeners = new ArrayList<AngleListener>();
	}

	public void addListener(AngleListener listener) {
		this.listeners.add(listener);
	}

	public abstract void disable();

	public abstract void enable();

	protected void notifyAngle(float angle) {
		for (int i = 0; i < this.listeners.size(); ++i) {
			this.listeners.get(i).onAngleChanged(angle);
		}

	}

	public void removeListener(AngleListener listener) {
		this.listeners.remove(listener);
	}
}
