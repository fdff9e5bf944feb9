/*
 * Pixel size, scene node and collision QuadTree of a map, as MapLayer and EmptyMapModel supply
 * them.
 */
package com.prividor.parking.game.map;

import com.prividor.parking.game.map.collision.QuadTree;

import org.andengine.c.a_2;

public interface MapModel
{
	public int getWidth();
	public int getHeight();
	
	public a_2 getScene();
	public QuadTree getQuadTree();
}
