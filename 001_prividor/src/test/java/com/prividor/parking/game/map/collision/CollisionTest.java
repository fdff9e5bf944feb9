/*
 * Checks Segment.segmentIntersection on crossing, touching, missing, degenerate and parallel
 * inputs. Then checks ShapeIntersector's test of whether a Segment reaches a QuadTree node. Last
 * comes QuadTree's split when a leaf goes past its capacity.
 */
package com.prividor.parking.game.map.collision;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Segment intersection and the quad tree the map's walls live in. */
public class CollisionTest
{
	/**
	 * Reads the eight floats as the first segment's two endpoints, then the second's, so
	 * cut(0,0,2,0,1,-1,1,1) tests (0,0)-(2,0) against (1,-1)-(1,1).
	 */
	private static float[] cut(float... p)
	{
		return Segment.segmentIntersection(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]);
	}

	@Test
	public void crossingAndTouchingSegmentsMeetWhereTheyCross()
	{
		assertArrayEquals(new float[] { 1, 0 }, cut(0, 0, 2, 0, 1, -1, 1, 1), 1e-6f);
		assertArrayEquals(new float[] { 1, 0 }, cut(0, 0, 2, 0, 1, 1, 1, -1), 1e-6f);
		assertArrayEquals(new float[] { 1, 0 }, cut(0, 0, 2, 0, 1, 0, 1, 3), 1e-6f); // T
		assertArrayEquals(new float[] { 2, 0 }, cut(0, 0, 2, 0, 2, 0, 3, 5), 1e-6f); // end to end
		assertNull(cut(0, 0, 2, 0, 3, -1, 3, 1)); // the lines cross beyond an end
		// The second segment runs from y 3 down to y 0.5, so it stops short of the point (1, 0)
		// where the lines would meet.
		assertNull(cut(0, 0, 2, 0, 1, 3, 1, 0.5f));
		assertNull(cut(0, 0, 0, 0, 0, -1, 0, 1)); // a point is no segment
	}

	@Test
	public void parallelSegmentsMeetOnlyWhenCollinearAndOverlapping()
	{
		assertNull(cut(0, 0, 2, 2, 0, 1, 2, 3));
		assertNull(cut(0, 0, 1, 1, 2, 2, 3, 3)); // collinear, apart
		// These overlap from (1,1) to (2,2), and any point of that stretch on y = x is accepted.
		float[] p = cut(0, 0, 2, 2, 3, 3, 1, 1);
		assertNotNull(p);
		assertTrue(p[0] >= 1 && p[0] <= 2 && p[1] == p[0]);
		assertArrayEquals(new float[] { 0, 2 }, cut(0, 0, 0, 2, 0, 2, 0, 4), 1e-6f);
	}

	@Test
	public void aSegmentGoesToEveryNodeItTouches()
	{
		ShapeIntersector c = new ShapeIntersector();
		QuadTree node = new QuadTree(0, 0, 10, 10, c);
		assertTrue(c.test(node, new Segment(2, 2, 3, 3))); // inside
		for (float[] out : new float[][] { { 5, 15 }, { 5, -5 }, { -5, 5 }, { 15, 5 } })
			assertTrue(c.test(node, new Segment(5, 5, out[0], out[1]))); // out through each side
		assertTrue(c.test(node, new Segment(10, 5, 20, 5))); // on the edge
		// Its box, 5..20 by 5..20, overlaps the node's 0..10 square, but the segment lies on x + y
		// = 25 while no point of the node has x + y above 20.
		assertFalse(c.test(node, new Segment(5, 20, 20, 5))); // its box overlaps, the segment misses
		assertFalse(c.test(node, new Segment(11, 11, 20, 20)));
	}

	@Test
	public void aFullLeafSplitsIntoQuartersAndDropsWhatIsOutside()
	{
		// With capacity 2, the third kept segment splits the root. The one at (150,150) lies
		// outside 0..100 and is not kept.
		QuadTree root = new QuadTree(0, 0, 100, 100, new ShapeIntersector(), 2);
		Segment low = new Segment(10, 10, 20, 20), high = new Segment(60, 60, 70, 70), across = new Segment(40, 10, 60, 10);
		root.insert(low);
		root.insert(new Segment(150, 150, 160, 160));
		root.insert(high);
		assertEquals(Arrays.asList(low, high), root.getItems()); // still a leaf
		root.insert(across);
		assertFalse(root.isLeaf());
		assertNull(root.getItems());
		float[][] rects = { { 0, 50 }, { 50, 50 }, { 0, 0 }, { 50, 0 } };
		// across runs over x 40..60 at y 10, so it lands in both lower quarters, which meet at x
		// 50. The upper-left quarter gets nothing.
		Object[][] items = { {}, { high }, { low, across }, { across } };
		for (int i = 0; i < 4; i++)
		{
			QuadTree q = root.getChildren().get(i);
			assertArrayEquals(new float[] { rects[i][0], rects[i][1], 50, 50 }, new float[] { q.x, q.y, q.width, q.height }, 0);
			assertEquals(Arrays.asList(items[i]), q.getItems());
		}
	}
}
