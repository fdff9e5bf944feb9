package com.prividor.parking.sound;

/**
 * Definition for a resettable object. Resettables can restore themselves to an earlier state
 * 
 */
public interface Resettable {
	/**
	 * x and y are the position being returned to. Implementers may ignore them.
	 */
	public void reset(float x, float y);

}
