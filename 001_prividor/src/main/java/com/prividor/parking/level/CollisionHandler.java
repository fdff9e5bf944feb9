package com.prividor.parking.level;

import com.prividor.parking.controls.ThrottleControl;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.sound.Vehicle;
import com.prividor.parking.steering.SteeringBase;

import java.util.HashMap;
import java.util.Map;

/**
 * GameContext without controls or level data. getSteeringWheel and getThrottle return null, so
 * code such as Objective.deactivate that calls them cannot use it. Name is null and numbers are 0.
 */
public class CollisionHandler implements GameContext {
   private BaseScene activity;

   public CollisionHandler(BaseScene activity) {
      this.activity = activity;
   }

   @Override
   public SteeringBase getSteeringWheel() {
      return null;
   }

   @Override
   public ThrottleControl getThrottle() {
      return null;
   }

   @Override
   public BaseScene getActivity() {
      return this.activity;
   }

   @Override
   public Map<String, Vehicle> getVariables() {
      // A new empty map on every call, so entries put into it are lost.
      return new HashMap<String, Vehicle>();
   }

   @Override
   public String getCampaign() {
      return null;
   }

   @Override
   public int getLevelNumber() {
      return 0;
   }

   @Override
   public int getLastLevel() {
      return 0;
   }
}
