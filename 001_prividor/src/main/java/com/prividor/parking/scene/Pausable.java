/*
 * Objects in a BaseScene's children list; BaseScene calls these on pause and resume.
 */
package com.prividor.parking.scene;

public interface Pausable
{
	void onPause();
	void onResume();
}
