// Stand-in for the engine's Camera: size, centre, chased entity and HUD (no engine source used).
package org.andengine.b.a;

public class b
{
	private final float width, height;
	protected float centerX, centerY;
	private org.andengine.c.c_2 chased;
	private org.andengine.b.a.a.a_2 hud;
	private final float[] tmp = new float[2];

	/** x, y: lower-left corner; w, h: size in camera units. */
	b(float x, float y, float w, float h)
	{
		width = w;
		height = h;
		centerX = x + w / 2f;
		centerY = y + h / 2f;
	}

	/** Width. */
	public float f()
	{
		return width;
	}

	/** Height. */
	public float g()
	{
		return height;
	}

	/** Chase this entity (null: stop chasing). */
	public void a(org.andengine.c.c_2 entity)
	{
		chased = entity;
		update();
	}

	/** Centre the camera on (x, y). */
	public void a(float x, float y)
	{
		centerX = x;
		centerY = y;
		clamp();
	}

	/** Sets the HUD; it takes the camera's size. */
	public void a(org.andengine.b.a.a.a_2 hud)
	{
		this.hud = hud;
		if (hud != null)
		{
			hud.d(width);
			hud.e(height);
			hud.b(width / 2f, height / 2f);
		}
	}

	/** The HUD. */
	public org.andengine.b.a.a.a_2 m()
	{
		return hud;
	}

	/** Follows the chased entity; called each tick. */
	public void update()
	{
		org.andengine.c.c_2 e = chased;
		if (e instanceof org.andengine.c.a_2)
		{
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) e;
			synchronized (tmp)
			{
				entity.b(entity.v() / 2f, entity.w() / 2f, tmp);
				centerX = tmp[0];
				centerY = tmp[1];
			}
		}
		clamp();
	}

	protected void clamp()
	{
	}

	public float getCenterX()
	{
		return centerX;
	}

	public float getCenterY()
	{
		return centerY;
	}

	/** Scene x of the camera's left edge. */
	public float getXMin()
	{
		return centerX - width / 2f;
	}

	/** Scene y of the camera's bottom edge. */
	public float getYMin()
	{
		return centerY - height / 2f;
	}
}
