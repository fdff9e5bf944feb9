/*
 * Plain holder of one vehicle model's numbers and hull segments, filled by VehicleParser and read
 * directly by Vehicle and its subclasses in the same package.
 */
package com.prividor.parking.sound;

import com.prividor.parking.game.map.collision.Segment;
import com.prividor.resource.ResourceManager;

import java.util.List;

/**
 * VehicleDefinition encapsulates parameters that
 * describe a vehicle's model.
 * 
 */
public class VehicleDefinition {

    String id;
    /**
     * Hull segments that Vehicle passes point by point through sprite.b() before collision tests;
     * the parser appends to this same list.
     */
    List<Segment> collisionLines;
    /**
     * Vehicle sets speed to maxSpeed times throttle force, e.g. 100 × 0.5 = 50.
     */
    float maxSpeed;
    float maxSteerAngle;
    protected float frontPointX;
    protected float backWheelX;
    protected float towbarX;
    protected float frontAxleWidth;
    VehicleType type;
    /**
     * Degrees, converted with Math.toRadians in Vehicle; stays 0 when the nine-argument
     * constructor is used.
     */
    float trailerMaxAngle = 0f;

    public VehicleDefinition(String id, float maxspeed, float maxsteeringangle,
    		float xfrontpoint, float xbackwheel, float towbarx, float axlewidth,
    		List<Segment> lines, VehicleType type) {
        this.id = id;
        this.maxSpeed = maxspeed;
        this.maxSteerAngle = maxsteeringangle;
        this.frontPointX = xfrontpoint;
        this.backWheelX = xbackwheel;
        this.towbarX = towbarx;
        this.frontAxleWidth = axlewidth;
        this.collisionLines = lines;
        this.type = type;
    }
    
    public VehicleDefinition(String id, float maxspeed, float maxsteeringangle,
    		float xfrontpoint, float xbackwheel, float towbarx, float axlewidth,
    		List<Segment> lines, VehicleType type, float maxTrailerAngle) {
    	this(id, maxspeed, maxsteeringangle, xfrontpoint, xbackwheel, towbarx, axlewidth, lines, type);
    	this.trailerMaxAngle = maxTrailerAngle;
    }

    public List<Segment> getCollisionLines() {
        return collisionLines;
    }

    public org.andengine.opengl.c.c.d getTexture() {
        return ResourceManager.getInstance().getTextureRegion(id);
    }
}
