/*
 * Scripts one menu car. The constructor builds three timers: two change the car's angle and one
 * calls resetVisuals, and it then puts the sprite into the resetVisuals state. start places the
 * sprite at its starting pose, sets the opposite flags to resetVisuals, and calls a_ on every
 * timer.
 */
package com.prividor.parking.mainmenu;

import java.util.ArrayList;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.sound.TowcarVehicle;

public class CarSequence
{
	private BaseScene scene;
	private boolean started = false;
	private ArrayList<TimerHandler> timers = new ArrayList<TimerHandler>();
	private TowcarVehicle car;
	private float startRotation, startY, startX;
	
	public CarSequence(TowcarVehicle pCar, float pStartX, float pStartY, float pStartRot, float pCarDelay1, float pCarSpeed1, float pCarDelay2, float pCarSpeed2, float pResetDelay, BaseScene pScene)
	{
		car = pCar;
		startX = pStartX;
		startY = pStartY;
		startRotation = pStartRot;
		
		timers.add(new TimerHandler(new org.andengine.b.b.c.b(pCarDelay1, new FirstCarCallback(this, pCar, pCarSpeed1)), pCar));
		timers.add(new TimerHandler(new org.andengine.b.b.c.b(pCarDelay2, new SecondCarCallback(this, pCar, pCarSpeed2)), pCar));
		timers.add(new TimerHandler(new org.andengine.b.b.c.b(pResetDelay, new ResetCallback(this)), pCar));
		
		scene = pScene;
		// Throttle is set once, to 1, here; the timers only ever change the angle.
		car.onThrottleChanged(1f);
		pScene.a(pCar);
		
		resetVisuals();
	}
	
	final void resetVisuals()
	{
		car.getSprite().b(false);
		car.getSprite().c(true);	
	}
	
	public void start() {
		
		org.andengine.c.f.a_2 sprite = car.getSprite();
		sprite.b(startX, startY);
		sprite.f(startRotation);
		sprite.b(true);
		sprite.c(false);
			
		// the timers are registered with the scene only on the first start
		if (!started)
		{
			// Registering on every start would hand the same handlers to the scene again each
			// cycle.
			for (TimerHandler handler : timers)
			{
				scene.a(handler);
			}
			started = true;
		}
		
		// Runs on every start, the first one included; TimerHandler forwards each a_ call to its
		// timer.
		for (TimerHandler handler : timers)
		{
			handler.a_();
		}
	}

}
