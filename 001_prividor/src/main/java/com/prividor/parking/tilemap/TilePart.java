/*
 * One sprite placed within a tile: integer x, y and layer, a rotation, and the texture region
 * looked up at parse time.
 */
package com.prividor.parking.tilemap;

import org.andengine.opengl.c.c.d;

public class TilePart {
	protected int x;
	protected int y;
	protected String path;
	protected int layer;
	protected float rotation;
    private d texture;

	public TilePart(int x, int y, String path, int layer, d texture,
			float rotation) {
		this.x=x;
		this.y=y;
		this.path=path;
		this.layer=layer;
		this.texture=texture;
		this.rotation = rotation;
	}
	
	/**
	 * Returns the region resolved during parsing; it is not looked up again.
	 */
	public d getRegion()
	{
		return texture;
	}
	
	public int getX()
	{
		return x;
	}
	public int getY()
	{
		return y;
	}

	public int getLayer() {
		return layer;
	}

	public float getRotation() {
		return rotation;
		
	}	
}
