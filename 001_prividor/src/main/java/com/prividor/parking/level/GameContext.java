package com.prividor.parking.level;

import java.util.Map;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.controls.ThrottleControl;
import com.prividor.parking.sound.Vehicle;
import com.prividor.parking.steering.SteeringBase;

/**
 * Level state shared through one interface; in Level, getSteeringWheel returns the steering wheel
 * and getThrottle the throttle.
 */
public interface GameContext
{
	public SteeringBase getSteeringWheel();
	public ThrottleControl getThrottle();
	public BaseScene getActivity();
	public Map<String, Vehicle> getVariables();
	public String getCampaign();
	public int getLevelNumber();
	public int getLastLevel();	
}
