package com.prividor.parking.level;

import com.prividor.parking.controls.ThrottleControl;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.steering.SteeringBase;

import java.util.HashMap;
import java.util.Map;

/**
 * GameContext without controls or level data. getTile and getCar return null, so code such as
 * Objective.deactivate that calls them cannot use it. Name is null and numbers are 0.
 */
public class CollisionHandler implements GameContext {
   private BaseScene activity;

   public CollisionHandler(BaseScene activity) {
      this.activity = activity;
   }

   @Override
   public SteeringBase getTile() {
      return null;
   }

   @Override
   public ThrottleControl getCar() {
      return null;
   }

   @Override
   public BaseScene getActivity() {
      return this.activity;
   }

   @Override
   public Map getVariables() {
      // A new empty map on every call, so entries put into it are lost.
      return new HashMap();
   }

   @Override
   public String getLevelName() {
      return null;
   }

   @Override
   public int getLevelNumber() {
      return 0;
   }

   @Override
   public int getMoveLimit() {
      return 0;
   }
}
