/*
 * Creates a sprite from a ResourceManager texture path at x, y with the given rotation, calls
 * b(false) on it, and attaches it to the map's scene. show and hide then only call b with true or
 * false.
 */
package com.prividor.parking.level;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.game.map.MapModel;
import com.prividor.resource.ResourceManager;

/**
 * A sprite added to the map's scene once, when constructed, and afterwards only switched with
 * show and hide.
 */
public class ToggleableSprite {
	/**
	 * These hold the constructor arguments; this class never changes them afterwards.
	 */
	protected float x;
	protected float y;
	protected float rotation;
	protected String path;
	protected org.andengine.c.f.a_2 sprite;

	public ToggleableSprite(float x, float y, float rotation, String path,
			MapModel map, BaseScene activity) {
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.path = path;
		ResourceManager resourceManager = ResourceManager.getInstance();
		sprite = new org.andengine.c.f.a_2(x, y, resourceManager.getTextureRegion(path),
				activity.getVertexBufferObjectManager());
		sprite.f(rotation);
		sprite.a(7);
		sprite.b(false);
		map.getScene().b(sprite);
		map.getScene().I();
	}
	public void show() {
		sprite.b(true);
	}

	public void hide() {
		sprite.b(false);
	}
}
