/*
 * Static float helpers for 2D vectors; length takes the square root of lengthSquared.
 */
package com.prividor.math;

public class VectorMath
{
	public static float length(float x, float y)
	{
		return (float) Math.sqrt(lengthSquared(x, y));
	}
	
	public static float dot(float x1, float y1, float x2, float y2)
	{
		return x1 * x2 + y1 * y2;
	}
	
	public static float lengthSquared(float x, float y)
	{
		return x * x + y * y;
	}
}
