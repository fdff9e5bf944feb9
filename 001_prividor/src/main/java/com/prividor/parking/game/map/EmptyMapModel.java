/*
 * MapModel of zero size; getScene and getQuadTree build a fresh empty a_2 and a zero-sized
 * QuadTree on every call instead of keeping shared instances.
 */
package com.prividor.parking.game.map;

import com.prividor.parking.game.map.collision.QuadTree;
import com.prividor.parking.game.map.collision.ShapeIntersector;

import org.andengine.c.a_2;

public class EmptyMapModel implements MapModel
{

	@Override
	public int getWidth()
	{
		return 0;
	}

	@Override
	public int getHeight()
	{
		return 0;
	}

	@Override
	public a_2 getScene()
	{
		return new a_2();
	}

	@Override
	public QuadTree getQuadTree()
	{
		return new QuadTree(0, 0, 0, 0, new ShapeIntersector());
	}

}
