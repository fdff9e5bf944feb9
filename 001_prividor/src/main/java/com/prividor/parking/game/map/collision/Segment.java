/*
 * Line segment with public, mutable end points, used as collision geometry in the QuadTree.
 * segmentIntersection uses the cross-product form: rTop and sTop over bottom are the positions
 * along AB and CD, and both must lie within 0..bottom for a hit. Parallel segments are handled
 * apart and yield a point only when collinear and overlapping, and a zero-length segment never
 * intersects anything.
 */
package com.prividor.parking.game.map.collision;

public class Segment
{
	public Segment(float startX, float startY, float endX, float endY)
	{
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public float startX;
	public float startY;
	public float endX;
	public float endY;

	public static float[] segmentIntersection(float Ax, float Ay, float Bx,
			float By, float Cx, float Cy, float Dx, float Dy)
	{
		// check zero-length segments
		if ((Ax == Bx && Ay == By) || (Cx == Dx && Cy == Dy))
		{
			return null;
		}

		float rTop, sTop, bottom;

		rTop = (Ay - Cy) * (Dx - Cx) - (Ax - Cx) * (Dy - Cy);
		sTop = (Ay - Cy) * (Bx - Ax) - (Ax - Cx) * (By - Ay);
		bottom = (Bx - Ax) * (Dy - Cy) - (By - Ay) * (Dx - Cx);

		// The sign of bottom sets the direction of the range test, e.g. bottom −4 with rTop −2
		// passes because −4 ≤ −2 ≤ 0.
		if (bottom > 0)
		{
			if (rTop < 0 || rTop > bottom)
				return null;
		}
		else if (bottom < 0)
		{
			if (rTop > 0 || rTop < bottom)
				return null;
		}

		if (bottom > 0)
		{
			if (sTop < 0 || sTop > bottom)
				return null;
		}

		else if (bottom < 0)
		{
			if (sTop > 0 || sTop < bottom)
				return null;
		}

		// parallel segments intersect only when collinear and overlapping
		if (bottom == 0)
		{
			// This is twice the signed area of triangle ABC, zero only when C lies on line AB, so
			// parallel but separate lines return null.
			if ((Cy - Ay) * Bx + (By - Cy) * Ax + (Ay - By) * Cx == 0)
			{
				// Overlap is tested on the x extents and then on the y extents, by checking
				// whether an end point of one segment falls between the ends of the other.
				if ((Ax >= Cx && Ax <= Dx) || (Ax <= Cx && Ax >= Dx)
						|| (Bx >= Cx && Bx <= Dx) || (Bx <= Cx && Bx >= Dx)
						|| (Cx >= Ax && Cx <= Bx) || (Cx <= Ax && Cx >= Bx))
				{
					if ((Ay >= Cy && Ay <= Dy) || (Ay <= Cy && Ay >= Dy)
							|| (By >= Cy && By <= Dy)
							|| (By <= Cy && By >= Dy)
							|| (Cy >= Ay && Cy <= By)
							|| (Cy <= Ay && Cy >= By))
					{
						// C moved onto AB lies in the overlap (lineIntersection has no point for parallel lines)
						return new float[] { Math.min(Math.max(Cx, Math.min(Ax, Bx)), Math.max(Ax, Bx)),
								Math.min(Math.max(Cy, Math.min(Ay, By)), Math.max(Ay, By)) };
					}
				}
			}

			return null;
		}

		return lineIntersection(Ax, Ay, Bx, By, Cx, Cy, Dx, Dy);
	}

	private static float[] lineIntersection(float Ax, float Ay, float Bx,
			float By, float Cx, float Cy, float Dx, float Dy)
	{
		// parallel lines have no single intersection point
		if ((Ax - Bx) * (Cy - Dy) - (Ay - By) * (Cx - Dx) == 0)
			return null;

		// q is the negated determinant of the parallel test and s the fraction along AB, e.g.
		// A(0,0), B(4,0), C(1,−1), D(1,1) give q −8, s 0.25 and the point (1,0).
		float q = (Cy - Dy) * (Bx - Ax) - (Cx - Dx) * (By - Ay);

		float s = ((Dx - Cx) * (Cy - Ay) + (Dy - Cy) * (Ax - Cx)) / q;

		return new float[] { Ax + s * (Bx - Ax), Ay + s * (By - Ay) };
	}
	
	public float[] intersectWith(float Cx, float Cy, float Dx, float Dy)
	{
		return segmentIntersection(this.startX, this.startY, this.endX, this.endY, Cx, Cy, Dx, Dy);
	}
	
	public float[] intersectWith(Segment s)
	{
		return segmentIntersection(this.startX, this.startY, this.endX, this.endY, s.startX, s.startY, s.endX, s.endY);
	}

	public void setCoordinates(float startX, float startY, float endX,
			float endY)
	{
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// End points are compared exactly and in order, so a segment and its reverse are not
		// equal.
		if (obj == null || !(obj instanceof Segment)) return false;
		
		Segment seg = (Segment)obj;
		return (this.startX == seg.startX
				&& this.startY == seg.startY
				&& this.endX == seg.endX
				&& this.endY == seg.endY);
	}
}
