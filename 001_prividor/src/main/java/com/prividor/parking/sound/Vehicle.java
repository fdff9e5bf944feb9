package com.prividor.parking.sound;

import android.opengl.GLES20;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.controls.ThrottleListener;
import com.prividor.parking.game.GameScene;
import com.prividor.parking.level.GameContext;
import com.prividor.parking.game.map.MapModel;
import com.prividor.parking.game.map.collision.QuadTree;
import com.prividor.parking.game.map.collision.Segment;
import com.prividor.parking.steering.AngleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each update moves the vehicle, tests its hull against the map and the other vehicles, and rolls
 * back on a hit.
 */
public abstract class Vehicle implements AngleListener, ThrottleListener, org.andengine.b.b.d {

	protected org.andengine.c.f.a_2 sprite;
	protected GameContext game;
	protected VehicleDefinition definition;
	protected MapModel map;
	protected org.andengine.f.a.b activity;

	/**
	 * prev* is the pose from the latest 0.15 s tick and saved* is the one before, so a collision
	 * restores a pose 0.15 to 0.3 s old. backup* is the pose at the start of the current frame.
	 */
	protected float prevX, prevY, prevRotation, prevHeading;
	protected float savedX, savedY, savedRotation, savedHeading, backupX, backupY, backupRotation, backupHeading;

	protected float speed = 0f;
	protected float heading = 0f; // Angle in radians
	protected float steerAngle = 0; // Angle in radians
	protected TrailerVehicle trailer;
	protected Vehicle towcar;

	/**
	 * Scratch objects are reused by every check so that no objects are allocated per frame.
	 */
	private Segment segmentA = new Segment(0f, 0f, 0f, 0f);
	private Segment segmentB = new Segment(0f, 0f, 0f, 0f);
	private float[] pointA = new float[2];
	private float[] pointB = new float[2];

	protected boolean initialized = false;
	protected float timer = 0f;
	List<Resettable> resettables = new ArrayList<Resettable>();
	List<SoundCallback> observers = new ArrayList<SoundCallback>();

	public Vehicle(org.andengine.c.f.a_2 s, org.andengine.f.a.b activity, MapModel map, VehicleDefinition def,
			GameContext g) {
		this.activity = activity;
		this.map = map;
		this.definition = def;
		this.sprite = s;
		this.game = g;
		ResourceManager.getInstance().load("sfx/sfx", activity);
	}

	@Override
	public void a_() {
	}

	public void centerSteer() {
		// Only steerAngle changes here. TowcarVehicle's wheel rectangles turn only in
		// onAngleChanged.
		steerAngle = 0f;
	}

	/**
	 * The core method for collision detection. Recursively searches
	 * the QuadTree and returns the first collision for the next movement of the
	 * given line.
	 * 
	 * @return a float array with the point that line l would hit, or null if
	 *         l does not hit the map.
	 */
    private float[] searchTree(QuadTree node, Segment l) {
        // Subtrees whose checker rejects the segment are skipped. The first hit found is returned,
        // not the nearest.
        if (node.getChecker().test(node, l)) {
            if (node.isLeaf()) {
                for (int i = 0; i < node.getItems().size(); i++) {
                    float[] t = ((Segment)node.getItems().get(i)).intersectWith(l.startX, l.startY, l.endX, l.endY);

                    if (t != null) {
                        return t;
                    }
                }
            }
            else {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    float[] t = searchTree(node.getChildren().get(i), l);

                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

	/**
	 * Searches the quadtree for collision detection for the current
	 * hull of this vehicle.
	 */
	private float[] searchLines(QuadTree node, List<Segment> lines) {
		float[] point;

		// Transform each hull line to scene coordinates and test it against the map
		for (int i = 0; i < definition.collisionLines.size(); i++) {
			Segment l = lines.get(i);
			pointA = sprite.b(l.startX, l.startY, pointA);
			pointB = sprite.b(l.endX, l.endY, pointB);
			segmentA.setCoordinates(pointA[0], pointA[1], pointB[0], pointB[1]);
			point = searchTree(node, segmentA);
			if (point != null) {
				return point;
			}
		}
		// Check collision with other vehicles
		for (Vehicle v : game.getVariables().values()) {
			// Skips itself and its hitch partner, so a trailer never collides with its own towcar.
			if(v == this || v == trailer || v == towcar) continue;
			// Rotating other vehicle, two rotated linesets, ugly O(N^2) algorithm...
			for (Segment cl : v.getDefinition().getCollisionLines()) {
				pointA = v.getSprite().b(cl.startX, cl.startY, pointA);
				pointB = v.getSprite().b(cl.endX, cl.endY, pointB);
				segmentB.setCoordinates(pointA[0], pointA[1], pointB[0], pointB[1]);
				for (int j = 0; j < definition.collisionLines.size(); j++) {
					Segment l = lines.get(j);
					pointA = sprite.b(l.startX, l.startY, pointA);
					pointB = sprite.b(l.endX, l.endY, pointB);
					segmentA.setCoordinates(pointA[0], pointA[1], pointB[0], pointB[1]);
					point = segmentA.intersectWith(segmentB);
					if (point != null) {
						return point;
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return Current speed (the user setting, not the effective current speed)
	 */
	public float getSpeed() {
		return speed;
	}

	@Override
	public void a(float secondsElapsed) {
		updateVehicle(secondsElapsed);
	}

	protected void spawnSmoke(float x, float y) {
		ResourceManager res = ResourceManager.getInstance();
		final org.andengine.c.b.a.c pCenter = new org.andengine.c.b.a.c(x, y);
		final org.andengine.c.b.a_2 smoke = new org.andengine.c.b.a_2(pCenter, 1000f, 1000f, 20, res.getTextureRegion("smoke"),
				game.getActivity().getVertexBufferObjectManager());

		// Additive blending
		smoke.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		smoke.a(new org.andengine.c.b.b.e(-30f, 30f, -30f, 30f));
		smoke.a(new org.andengine.c.b.b.c(2f, 2f));
		smoke.a(new org.andengine.c.b.c.a_2(0f, 1f, 1f, 0f, org.andengine.g.g.a.i.a()));
		smoke.a(new org.andengine.c.b.c.e(0f, 1f, 1.0f, 2.0f));
		game.getActivity().b(smoke);

		activity.k().a(new org.andengine.b.b.c.b(2f, new SmokeEndListener(this, smoke)));
	}
	
	/**
	 * Called when a target makes this the driven vehicle: a crash then restores a pose taken from
	 * here on.
	 */
	public void activate() {
		initialized = false;
		timer = 0f;
	}

	public void addResettable(Resettable r) {
		resettables.add(r);
	}

	public boolean isEnabled() {
		// Updates run only while the scene's y() and z() are both exactly 1.
		return (game.getActivity().y() == 1f && game.getActivity().z() == 1f);
	}

	/**
	 * Updates and calculates the vehicle's new position
	 * 
	 * @param t
	 *            timedelta in seconds
	 */
	public abstract void updatePosition(float t);

	/**
	 * Updates the vehicle's position, checking for collisions. If a collision
	 * occurs, restores the vehicle's earlier position.
	 * 
	 * @param secondsElapsed
	 * @return float[2] if collided at x,y point or null for no collision
	 */
	protected float[] updateVehicle(float secondsElapsed) {
		// When disabled, the save timer and observers do not advance either.
		if (!isEnabled()) {
			return null;
		}

		// Taken before moving, so restoreBackup undoes exactly this frame.
		savePosition();
		updatePosition(secondsElapsed);

		float[] result = searchLines(map.getQuadTree(), definition.collisionLines);

		// The trailer is checked only if the towcar is clear. A trailer hit counts as this
		// vehicle's hit, so the towcar rolls back too.
		if (result == null && trailer != null)
			result = trailer.updateVehicle(secondsElapsed);

		if (result != null) {
			spawnSmoke(result[0], result[1]);
			((GameScene) game.getActivity()).getSoundEffects().playCrash();
			
			// let anything that is resettable reset itself
			for(int i = 0; i < resettables.size(); i++) {
				Resettable s = resettables.get(i);
				s.reset(savedX, savedY);				
			}
			restorePosition();
		}

		// Check too-sharp vehicle-trailer angles
		if (trailer != null) {
			// Folds the difference, e.g. headings 3.0 and -3.0 give 6.0 - 2π ≈ -0.28 rad. That is
			// why both signs are tested.
			float angdif = Math.abs(heading - trailer.heading);
			while (angdif > Math.PI) {
				angdif -= 2 * Math.PI;
			}
			float maxangle = (float)Math.toRadians(trailer.definition.trailerMaxAngle);
			if (angdif > maxangle || angdif < -maxangle) {
					// Restore the position from before this move
					restoreBackup();
			}

		}

		// Save current and previous position every 0.15 seconds
		if (timer <= 0f) {
			savedX = prevX;
			savedY = prevY;
			savedRotation = prevRotation;
			savedHeading = prevHeading;
			prevX = sprite.t();
			prevY = sprite.u();
			prevRotation = sprite.x();
			prevHeading = heading;
			// Adding 0.15 instead of assigning it carries a late frame's overshoot into the next
			// interval.
			timer += 0.15f;
		}
		// The first tick copies zeroed prev* into saved*. This overwrites them with the real
		// starting pose.
		if (!initialized) {
			savedX = sprite.t();
			savedY = sprite.u();
			savedRotation = sprite.x();
			savedHeading = heading;
			initialized = true;

		}
		timer -= secondsElapsed;
		// Observers run on every enabled update, with or without a collision.
		for(int i = 0; i < observers.size(); i++) {
			observers.get(i).onEvent(this);
		}
		return result;
	}

	protected void restorePosition() {
		// The trailer is restored first. Both use their saved snapshots.
		if (trailer != null) {
			trailer.restorePosition();
		}
		sprite.b(savedX, savedY);
		sprite.f(savedRotation);
		this.heading = savedHeading;
	}

	protected void savePosition() {
		backupX = sprite.t();
		backupY = sprite.u();
		backupRotation = sprite.x();
		backupHeading = heading;
	}

	protected void restoreBackup() {
		if (trailer != null) {
			trailer.restoreBackup();
		}
		sprite.b(backupX, backupY);
		sprite.f(backupRotation);
		this.heading = backupHeading;
	}

	public void attachTrailer(TrailerVehicle t) {
		t.attachTo(this);
		trailer = t;
	}

	@Override
	public void onAngleChanged(float fraction) {
		// The argument is the -1..1 fraction, e.g. 0.5 × maxSteerAngle.
		steerAngle = definition.maxSteerAngle * fraction;
	}

	public VehicleDefinition getDefinition() {
		return definition;
	}

	@Override
	public void onThrottleChanged(float force) {
		// Negative force gives negative speed.
		speed = definition.maxSpeed * force;
	}

	public org.andengine.c.f.a_2 getSprite() {
		return sprite;
	}

	public void clearResettables() {
		resettables.clear();
	}
	
	public Vehicle getTowcar() {
		return towcar;
	}
}
