/*
 * Holds one parking goal of a level: a ParkingTarget, its vehicles, guide arrows, an optional
 * tutorial tag and a steering flag, all set by LevelLoader. activate hooks the target's root
 * vehicle to the level's throttle, steering wheel and the game scene's sound effects, shows the
 * arrows and any tutorial, and records a start time. deactivate removes those links again.
 * activate must run first, because deactivate and showPlayerMarker read the level field that it
 * sets.
 */
package com.prividor.parking.level;

import android.os.SystemClock;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.R;
import com.prividor.parking.game.GameScene;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.sound.Vehicle;
import com.prividor.parking.tutorial.SteeringTutorial;
import com.prividor.parking.tutorial.ThrottleTutorial;
import com.prividor.parking.tutorial.UiTutorial;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b.c.b;

public class Objective {
   /**
    * Stays null until activate stores its Level here.
    */
   protected GameContext level;
   protected String text;
   protected ParkingTarget target;
   protected List<Vehicle> vehicles = new ArrayList<Vehicle>();
   protected String tutorialTag = null;
   protected boolean steeringDisabled = false;
   protected List<ToggleableSprite> arrows = new ArrayList<ToggleableSprite>();
   /**
    * Uptime in milliseconds at the last activate; null before that.
    */
   protected Long startTime;

   public void showPlayerMarker() {
      Vehicle vehicle = this.target.getRootVehicle();
      ResourceManager resources = ResourceManager.getInstance();
      BaseScene activity = this.level.getActivity();
      org.andengine.c.f.a_2 youArrow = new org.andengine.c.f.a_2(vehicle.getSprite().t() - 50.0F, vehicle.getSprite().u(), resources.getTextureRegion("youArrow"), activity.getVertexBufferObjectManager());
      String youText = activity.getGame().getString(R.string.game_you);
      org.andengine.c.g.b_2 label = new org.andengine.c.g.b_2(26.0F, youArrow.w() / 2.0F, resources.getFont("robotoBold22"), youText, activity.getVertexBufferObjectManager());
      youArrow.b(label);
      // Both move modifiers keep u() fixed and swap between t() − 50 and t() − 40, taking 0.4
      // each. The arrow therefore shifts 10 units out and back.
      org.andengine.c.a.k moveOut = new org.andengine.c.a.k(0.4F, vehicle.getSprite().t() - 50.0F, vehicle.getSprite().u(), vehicle.getSprite().t() - 40.0F, vehicle.getSprite().u(), org.andengine.g.g.a.g.a());
      org.andengine.c.a.k moveBack = new org.andengine.c.a.k(0.4F, vehicle.getSprite().t() - 40.0F, vehicle.getSprite().u(), vehicle.getSprite().t() - 50.0F, vehicle.getSprite().u(), org.andengine.g.g.a.i.a());
      org.andengine.c.a.j bounce = new org.andengine.c.a.j(new org.andengine.c.a.n(moveOut, moveBack), 3);
      youArrow.a(bounce);
      // the marker fades out after two seconds
      activity.getGame().k().a(new b(2.0F, new ShowPlayerMarkerCallback(this, label, youArrow)));
      activity.b(youArrow);
   }

   public void addArrow(ToggleableSprite arrow) {
      this.arrows.add(arrow);
   }

   public void activate(Level level) {
      this.target.activate();
      this.level = level;
      Vehicle vehicle = this.target.getRootVehicle();
      level.getThrottle().addListener(vehicle);
      level.getSteeringWheel().addListener(vehicle);
      // activate throws ClassCastException when the activity is any BaseScene other than a
      // GameScene.
      GameScene gameScene = (GameScene)level.getActivity();
      gameScene.getSoundEffects().setVehicleDefinition(vehicle.getDefinition());
      level.getThrottle().addListener(gameScene.getSoundEffects());
      for(ToggleableSprite arrow : this.arrows) {
         arrow.show();
      }

      // The throttle and the level become resettables of the vehicle, and deactivate clears them
      // again with clearResettables.
      vehicle.addResettable(level.getThrottle());
      vehicle.addResettable(level);
      level.getActivity().addVehicle(vehicle);
      ((org.andengine.b.a.c)level.getActivity().getGame().k().e()).a(vehicle.getSprite());
      // The wheel is set on both branches. A wheel disabled by an earlier objective is therefore
      // enabled again.
      if(this.steeringDisabled) {
         level.getSteeringWheel().disable();
      } else {
         level.getSteeringWheel().enable();
      }

      org.andengine.b.a.a.a_2 scene = level.getScene();
      // Only the exact tags showTutorial1 to showTutorial4 open a tutorial. A null or other tag
      // shows none.
      if("showTutorial1".equals(this.tutorialTag)) {
         new ThrottleTutorial(scene, level.getActivity().getGame(), R.string.tutorial_accelerator_explanation).show();
      } else if("showTutorial2".equals(this.tutorialTag)) {
         new ThrottleTutorial(scene, level.getActivity().getGame(), R.string.tutorial_accelerator_explanation2).show();
      } else if("showTutorial3".equals(this.tutorialTag)) {
         new SteeringTutorial(scene, level.getActivity().getGame(), R.string.tutorial_steering_explanation_wheel).show();
      } else if("showTutorial4".equals(this.tutorialTag)) {
         new UiTutorial(scene, level.getActivity().getGame(), R.string.tutorial_ui_explanation).show();
      }

      // SystemClock.uptimeMillis stops while the device is in deep sleep, so that time is not
      // counted.
      this.startTime = SystemClock.uptimeMillis();
   }

   public void setTarget(ParkingTarget target) {
      this.target = target;
   }

   public void addVehicle(Vehicle vehicle) {
      this.vehicles.add(vehicle);
   }

   /**
    * Uses the level stored by activate, so calling this before activate throws
    * NullPointerException.
    */
   public void deactivate() {
      for(ToggleableSprite arrow : this.arrows) {
         arrow.hide();
      }

      Vehicle vehicle = this.target.getRootVehicle();
      this.level.getThrottle().removeListener(vehicle);
      this.level.getSteeringWheel().removeListener(vehicle);
      this.level.getActivity().removeVehicle(vehicle);
      vehicle.clearResettables();
      this.target.deactivate();
      GameScene gameScene = (GameScene)this.level.getActivity();
      gameScene.getSoundEffects().release();
      this.level.getThrottle().removeListener(gameScene.getSoundEffects());
   }

   /**
    * True only while the target is active, the root vehicle is almost still and every collision
    * line lies inside the padded area.
    */
   public boolean isCompleted() {
      return this.target.isVehicleInside();
   }

   public ParkingTarget getTarget() {
      return this.target;
   }
}
