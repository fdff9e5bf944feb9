/*
 * MapModel with a fixed pixel size, one a_2 handed to the BaseScene when it is built, and a
 * QuadTree spanning the whole map. The four map edges go into the tree as segments right away, so
 * the map border is part of the collision geometry before any tile segments are added.
 */
package com.prividor.parking.game.map;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.game.map.collision.QuadTree;
import com.prividor.parking.game.map.collision.Segment;
import com.prividor.parking.game.map.collision.ShapeIntersector;

import org.andengine.c.a_2;

public class MapLayer implements MapModel
{
	protected int width;
	protected int height;
	
	protected a_2 scene;
	protected QuadTree quadTree;

	public MapLayer(int width, int height, BaseScene baseScene)
	{
		this.width = width;
		this.height = height;

		scene = new a_2();
		baseScene.b(scene);
		
		// Leaves here hold up to 8 items before splitting, instead of the default 5.
		quadTree = new QuadTree(0, 0, width, height, new ShapeIntersector(), 8);
		quadTree.insert(new Segment(0, height, width, height));
		quadTree.insert(new Segment(0, 0, 0, height));
		quadTree.insert(new Segment(0, 0, width, 0));
		quadTree.insert(new Segment(width, 0, width, height));
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public a_2 getScene()
	{
		return scene;
	}
	
	@Override
	public QuadTree getQuadTree()
	{
		return quadTree;
	}
}
