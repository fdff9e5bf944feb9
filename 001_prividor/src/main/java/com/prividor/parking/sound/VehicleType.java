package com.prividor.parking.sound;

/**
 * Definition for a vehicle type
 * 
 */
public enum VehicleType {
	/**
	 * VehicleParser maps type "towcar" to TOWCAR and every other value to TRAILER.
	 */
	TOWCAR, TRAILER
}
