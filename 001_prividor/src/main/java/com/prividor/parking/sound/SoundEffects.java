/*
 * Loads the sfx resources on construction and keeps the crash sound for playCrash; it also stores
 * a vehicle definition and receives throttle changes.
 */
package com.prividor.parking.sound;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.controls.ThrottleListener;

public class SoundEffects implements ThrottleListener
{
	VehicleDefinition vehicleDefinition;

	org.andengine.a.c.a_2 crashSound;

	public SoundEffects(org.andengine.f.a.b activity)
	{
		ResourceManager r = ResourceManager.getInstance();
		// The sfx set is loaded here before crashSound is fetched from it.
		r.load("sfx/sfx", activity);
		crashSound = r.getSound("crashSound");
	}

	public void playCrash()
	{
		crashSound.d();
	}

	public void release()
	{

	}

	@Override
	public void onThrottleChanged(float percentage) {}

	public void setVehicleDefinition(VehicleDefinition vehicleDefinition)
	{
		this.vehicleDefinition = vehicleDefinition;
	}

}
