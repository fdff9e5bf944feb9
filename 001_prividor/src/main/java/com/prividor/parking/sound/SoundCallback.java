/*
 * Single-method callback that is handed a Vehicle through onEvent.
 */
package com.prividor.parking.sound;

public interface SoundCallback
{
	public void onEvent(Vehicle vehicle);
}
