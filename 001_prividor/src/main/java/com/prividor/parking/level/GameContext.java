package com.prividor.parking.level;

import java.util.Map;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.controls.ThrottleControl;
import com.prividor.parking.steering.SteeringBase;

/**
 * Level state shared through one interface; in Level, getTile returns the steering wheel and
 * getCar the throttle.
 */
public interface GameContext
{
	public SteeringBase getTile();
	public ThrottleControl getCar();
	public BaseScene getActivity();
	public Map getVariables();
	public String getLevelName();
	public int getLevelNumber();
	public int getMoveLimit();	
}
