/*
 * ShapeChecker for Segment items: a segment belongs to a tree node when it lies inside the node's
 * rectangle or crosses one of its edges. test casts every item to Segment, so any other item type
 * throws ClassCastException.
 */
package com.prividor.parking.game.map.collision;

public class ShapeIntersector implements ShapeChecker
{
	public boolean intersects(QuadTree tree, Segment o)
	{
		float lineStartX;
		float lineEndX;
		float lineStartY;
		float lineEndY;
		
		// These four branches sort the end points into a bounding box, the smaller and larger
		// value on each axis.
		if (o.startX < o.endX)
		{
			lineStartX = o.startX;
		}
		else
		{
			lineStartX = o.endX;
		}
		
		if (o.startX < o.endX)
		{
			lineEndX = o.endX;
		}
		else
		{
			lineEndX = o.startX;
		}
		
		if (o.startY < o.endY)
		{
			lineStartY = o.startY;
		}
		else
		{
			lineStartY = o.endY;
		}
		
		if (o.startY < o.endY)
		{
			lineEndY = o.endY;
		}
		else
		{
			lineEndY = o.startY;
		}
		
		
		// A bounding box entirely outside the node is rejected at once; a box that only touches an
		// edge still counts as overlapping.
		if (lineEndX < tree.x) return false;
		if (lineEndY < tree.y) return false;
		
		if (lineStartX > tree.x + tree.width)
		{
			return false;
		}
		
		if (lineStartY > tree.y + tree.height)
		{
			return false;
		}
		
		// A bounding box wholly inside the node means the whole segment is inside.
		if (lineStartX >= tree.x && lineEndX <= tree.x + tree.width && lineStartY >= tree.y && lineEndY <= tree.y + tree.height)
		{
			
			return true;
		}
		
		float treeRight = tree.x + tree.width;
		float treeBottom = tree.y + tree.height;
		
		//not easy to test, must find intersection with this tree bounding box
		float[] coords = o.intersectWith(tree.x, treeBottom, treeRight, treeBottom);
		if (coords != null) return true;
		
		coords = o.intersectWith(tree.x, tree.y, tree.x, treeBottom);
		if (coords != null) return true;
		
		coords = o.intersectWith(tree.x, tree.y, treeRight, tree.y);
		if (coords != null) return true;
		
		coords = o.intersectWith(treeRight, tree.y, treeRight, treeBottom);
		if (coords != null) return true;
		
		return false;
	}
	
	@Override
	public boolean test(QuadTree tree, Object o)
	{
		return intersects(tree, (Segment)o);
	}

}
