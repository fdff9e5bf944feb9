/*
 * A parking area that a vehicle must stop inside. The constructor builds a shape from the center
 * and size and gives it a repeating pair of modifiers. For any vehicle that is not a TowcarVehicle
 * it adds a text child holding the trailer string, and then it adds the shape to the given layer.
 * isVehicleInside checks the root vehicle's speed, then converts each collision segment's end
 * points through the vehicle sprite's b and compares them with the bounds.
 */
package com.prividor.parking.level;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.R;
import com.prividor.parking.game.map.collision.Segment;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.sound.TowcarVehicle;
import com.prividor.parking.sound.TrailerVehicle;
import com.prividor.parking.sound.Vehicle;

import java.util.List;

public class ParkingTarget {
   protected boolean active = false;
   protected Vehicle vehicle;
   protected org.andengine.c.c.a_2 targetArea;
   protected float centerX;
   protected float centerY;
   protected float width;
   protected float height;
   protected BaseScene activity;
   protected org.andengine.b.a.a.a_2 scene;
   protected boolean visible;
   /**
    * Trailers are followed through getTowcar until a vehicle that is not a trailer is reached. A
    * null vehicle leaves this null.
    */
   protected Vehicle rootVehicle;
   private float[] startPoint;
   private float[] endPoint;

   public ParkingTarget(Vehicle vehicle, float centerX, float centerY, float width, float height, org.andengine.c.a_2 layer, BaseScene activity, org.andengine.b.a.a.a_2 scene, boolean visible) {
      this.vehicle = vehicle;
      this.centerX = centerX;
      this.centerY = centerY;
      this.width = width;
      this.height = height;
      this.activity = activity;
      this.scene = scene;
      this.visible = visible;
      this.rootVehicle = vehicle;

      while(this.rootVehicle instanceof TrailerVehicle) {
         this.rootVehicle = this.rootVehicle.getTowcar();
      }

      this.targetArea = new org.andengine.c.c.a_2(centerX, centerY, width, height, activity.getVertexBufferObjectManager());
      this.targetArea.h(0.8F);
      this.targetArea.b(false);
      org.andengine.c.a.h blink = new org.andengine.c.a.j(new org.andengine.c.a.n(new org.andengine.c.a.a_2(1.0F, 0.8F, 0.3F), new org.andengine.c.a.a_2(1.0F, 0.3F, 0.8F)));
      this.targetArea.a(blink);
      // Only a TowcarVehicle skips the label. Trailers, other vehicles and null take this else
      // branch.
      if(vehicle instanceof TowcarVehicle) {
         this.targetArea.a(new org.andengine.g.a.b.a_2(0.0F, 0.675F, 0.11F));
      } else {
         this.targetArea.a(new org.andengine.g.a.b.a_2(1.0F, 0.866F, 0.0F));
         String label = activity.getGame().getString(R.string.game_trailer);
         org.andengine.c.g.b_2 labelText = new org.andengine.c.g.b_2(this.targetArea.v() / 2.0F, this.targetArea.w() / 2.0F, ResourceManager.getInstance().getFont("robotoBold22"), label, activity.getVertexBufferObjectManager());
         labelText.a(blink.b());
         if(this.targetArea.v() < this.targetArea.w()) {
            labelText.f(270.0F);
         }

         labelText.a(1);
         this.targetArea.b(labelText);
      }

      layer.b(this.targetArea);
      this.startPoint = new float[2];
      this.endPoint = new float[2];
   }

   public void activate() {
      this.active = true;
      // An invisible target still becomes active and can be completed.
      if(this.visible) {
         this.targetArea.b(true);
      }

      this.rootVehicle.activate();
   }

   public void deactivate() {
      this.targetArea.b(false);
      this.active = false;
   }

   public boolean isVehicleInside() {
      boolean inside = false;
      // The vehicle counts as stopped only when its speed lies between −0.01 and 0.01 inclusive.
      // Otherwise no positions are read.
      if(this.active && !(this.rootVehicle.getSpeed() > 0.01D) && !(this.rootVehicle.getSpeed() < -0.01D)) {
         inside = true;
         // target bounds with a tolerance of two units on each side
         float maxX = this.centerX + this.width / 2.0F + 2.0F;
         float minX = this.centerX - this.width / 2.0F - 2.0F;
         float maxY = this.centerY + this.height / 2.0F + 2.0F;
         float minY = this.centerY - this.height / 2.0F - 2.0F;
         // These lines come from this.vehicle, which may be a trailer, while the speed check uses
         // the root vehicle.
         List<Segment> collisionLines = this.vehicle.getDefinition().getCollisionLines();

         // The loop stops at the first end point outside the bounds. An empty list leaves inside
         // true.
         for(int index = 0; index < collisionLines.size() && inside; ++index) {
            Segment segment = collisionLines.get(index);
            this.startPoint = this.vehicle.getSprite().b(segment.startX, segment.startY, this.startPoint);
            this.endPoint = this.vehicle.getSprite().b(segment.endX, segment.endY, this.endPoint);
            // Each test is negated, so a NaN coordinate also counts as outside.
            if(!(this.startPoint[0] <= maxX) || !(this.startPoint[0] >= minX) || !(this.startPoint[1] <= maxY) || !(this.startPoint[1] >= minY) || !(this.endPoint[0] <= maxX) || !(this.endPoint[0] >= minX) || !(this.endPoint[1] <= maxY) || !(this.endPoint[1] >= minY)) {
               inside = false;
            }
         }
      }

      return inside;
   }

   /**
    * Walks the chain again on each call instead of returning the rootVehicle field.
    */
   public Vehicle getRootVehicle() {
      Vehicle current = this.vehicle;
      while(current instanceof TrailerVehicle) {
         current = current.getTowcar();
      }

      return current;
   }
}
