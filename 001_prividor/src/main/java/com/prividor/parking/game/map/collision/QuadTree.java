/*
 * Region quadtree whose ShapeChecker decides which nodes an item belongs to. insert drops items
 * the checker rejects; a leaf stores items until it holds capacity of them, and the next insert
 * splits it into four equal quarters and pushes the stored items and the new one down. Each item
 * is offered to all four children, so one that crosses quarter borders ends up in every leaf it
 * touches, and a child that receives more than capacity items splits in turn.
 */
package com.prividor.parking.game.map.collision;

import java.util.ArrayList;
import java.util.List;

public class QuadTree
{
	protected List<QuadTree> children;
	
	protected ShapeChecker checker;
	
	protected List items;
	protected int capacity;
	
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	
	public QuadTree(float x, float y, float width, float height, ShapeChecker checker)
	{
		this(x, y, width, height, checker, 5);
	}
	
	public QuadTree(float x, float y, float width, float height, ShapeChecker checker, int capacity)
	{
		this.checker = checker;
		
		this.items = new ArrayList(capacity);
		this.capacity = capacity;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	
	public void insert(Object o)
	{
		if (!accepts(o)) return;
		
		//tree is leaf
		if (isLeaf())
		{
			if (items.size() == capacity)
			{
				split();
				insertIntoChildren(o);
			}
			else
			{
				items.add(o);
			}
		}
		else
		{
			insertIntoChildren(o);
		}
	}
	
	public boolean isLeaf()
	{
		return children == null;
	}
	
	public List<QuadTree> getChildren()
	{
		return children;
	}
	
	public boolean accepts(Object o)
	{
		return checker.test(this, o);
	}
	
	public List getItems()
	{
		return items;
	}

	protected void insertIntoChildren(Object o)
	{
		for (int i = 0; i < 4; i++)
		{
			children.get(i).insert(o);
		}
	}
	
	public ShapeChecker getChecker()
	{
		return checker;
	}
	
	protected void split()
	{
		children = new ArrayList<QuadTree>(4);
		
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		
		children.add(new QuadTree(x, y + halfHeight, halfWidth, halfHeight, checker, capacity));
		children.add(new QuadTree(x + halfWidth, y + halfHeight, halfWidth, halfHeight, checker, capacity));
		children.add(new QuadTree(x, y, halfWidth, halfHeight, checker, capacity));
		children.add(new QuadTree(x + halfWidth, y, halfWidth, halfHeight, checker, capacity));
		
		for (Object item : items)
		{
			insertIntoChildren(item);
		}
		
		// Inner nodes keep no items of their own, so getItems returns null once a node has split.
		items = null;
		
	}
}
