/*
 * Sets up the four cars that drive across the main menu. Each car gets a vehicle definition, a
 * sprite added to the given root, a TowcarVehicle sharing one empty map and one collision handler,
 * and a CarSequence. scheduleCar then starts each sequence after an offset and repeats it at a
 * fixed interval, so the cars arrive staggered.
 */
package com.prividor.parking.mainmenu;

import java.util.ArrayList;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.level.CollisionHandler;
import com.prividor.parking.game.map.EmptyMapModel;
import com.prividor.parking.sound.TowcarVehicle;
import com.prividor.parking.sound.VehicleDefinition;
import com.prividor.parking.sound.VehicleType;

public class MainMenuCars 
{
	final BaseScene scene;

	public MainMenuCars(BaseScene pScene, org.andengine.c.a_2 pRoot)
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		EmptyMapModel map = new EmptyMapModel();
		CollisionHandler collisionHandler = new CollisionHandler(pScene);
		scene = pScene;
			
		// CAR1
		VehicleDefinition carDef = new VehicleDefinition("MainMenuCar", 100, 0.72f, 55, 14, 0, 24, new ArrayList(), VehicleType.TOWCAR);	
				
		// Created at the origin; CarSequence.start moves it to the starting position on each
		// cycle.
		org.andengine.c.f.a_2 sprite1 = new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("vehicles/bluecar.png"), pScene.getVertexBufferObjectManager());
		pRoot.b(sprite1);
		final TowcarVehicle vehicle1 = new TowcarVehicle(sprite1, pScene.getGame(), map, carDef, collisionHandler);

		// Starts at (165, -100) turned -45, with angle -0.3 at 4.5 s, 0 at 6 s and a reset at 8 s.
		// The first run is at 1 s, then every 19 s: 1, 20, 39.
		scheduleCar(new CarSequence(vehicle1, 165, -100, -45, 4.5f, -0.3f, 6, 0, 8, pScene), 19, 1);
		
		// CAR2
		carDef = new VehicleDefinition("MainMenuCar", 150, 0.7f, 53, 15, 0, 27, new ArrayList(), VehicleType.TOWCAR);	
				
		sprite1 = new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("vehicles/ferrariRed.png"), pScene.getVertexBufferObjectManager());
		pRoot.b(sprite1);
		final TowcarVehicle vehicle2 = new TowcarVehicle(sprite1, pScene.getGame(), map, carDef, collisionHandler);

		// Same start pose as car 1 with shorter delays of 3, 4 and 6 s; offset 9 on the same 19 s
		// interval keeps it eight seconds behind car 1.
		scheduleCar(new CarSequence(vehicle2, 165, -100, -45, 3, -0.3f, 4, 0, 6, pScene), 19, 9);
		
		// CAR3
		carDef = new VehicleDefinition("MainMenuCar", 100, 0.72f, 52, 12, 0, 24, new ArrayList(), VehicleType.TOWCAR);	
				
		org.andengine.c.f.a_2 sprite3 = new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("vehicles/policeCarWhite.png"), pScene.getVertexBufferObjectManager());
		pRoot.b(sprite3);
		final TowcarVehicle vehicle3 = new TowcarVehicle(sprite3, pScene.getGame(), map, carDef, collisionHandler);

		// Starts at (750, 333) turned 180, with angle 0.25 at 1.9 s and 0 at 3.65 s; offset 5,
		// repeating every 22 s.
		scheduleCar(new CarSequence(vehicle3, 750, 333, 180, 1.9f, 0.25f, 3.65f, 0, 8, pScene), 22, 5);
		
		// CAR4
		carDef = new VehicleDefinition("MainMenuCar", 100, 0.8f, 65, 14, 0, 26, new ArrayList(), VehicleType.TOWCAR);	
				
		org.andengine.c.f.a_2 sprite4 = new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("vehicles/mercedes_green.png"), pScene.getVertexBufferObjectManager());
		pRoot.b(sprite4);
		final TowcarVehicle vehicle4 = new TowcarVehicle(sprite4, pScene.getGame(), map, carDef, collisionHandler);
		
		// Same pose as car 3 with slightly different turn timing; offset 16 on the 22 s interval
		// puts it 11 s after car 3.
		scheduleCar(new CarSequence(vehicle4, 750, 333, 180, 1.8f, 0.25f, 3.82f, 0, 8, pScene), 22, 16);
	}

	// starts the sequence after pOffset seconds, then repeats it every pInterval seconds
	private void scheduleCar(final CarSequence pSequence, int pInterval, int pOffset)
	{
		// The one-shot timer fires CarDriveCallback once, and that callback then takes over the
		// repeating.
		scene.a(new org.andengine.b.b.c.b(pOffset, new CarDriveCallback(this, pSequence, pInterval)));
	}

}
