package com.prividor.parking.game.map.collision;

/**
 * Decides whether a QuadTree node should hold a given item during insert.
 */
public interface ShapeChecker
{
	public boolean test(QuadTree tree, Object o);
}
