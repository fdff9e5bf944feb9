// Stand-in for the engine's Entity: keeps the scene graph, transform, visibility, handlers and modifiers; draws nothing (no engine source used).
package org.andengine.c;

import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 implements c_2
{
	private volatile float posX, posY, width, height;
	private volatile float rotation;
	private volatile float scaleX = 1f, scaleY = 1f;
	private volatile float alpha = 1f;
	private volatile boolean visible = true;
	private volatile boolean ignoreUpdate;
	private volatile int zIndex;
	private volatile org.andengine.g.a.b.a_2 color;
	private volatile a_2 parent;
	private final CopyOnWriteArrayList<a_2> childEntities = new CopyOnWriteArrayList<a_2>();
	private final CopyOnWriteArrayList<org.andengine.b.b.d> updateHandlers = new CopyOnWriteArrayList<org.andengine.b.b.d>();
	private final CopyOnWriteArrayList<org.andengine.c.a.h> entityModifiers = new CopyOnWriteArrayList<org.andengine.c.a.h>();

	public a_2()
	{
		this(0f, 0f, 0f, 0f);
	}

	public a_2(float x, float y)
	{
		this(x, y, 0f, 0f);
	}

	public a_2(float x, float y, float w, float h)
	{
		posX = x;
		posY = y;
		width = w;
		height = h;
	}

	// ---- read back ----

	/** X of the centre in the parent. */
	public float t()
	{
		return posX;
	}

	/** Y of the centre in the parent. */
	public float u()
	{
		return posY;
	}

	/** Width. */
	public float v()
	{
		return width;
	}

	/** Height. */
	public float w()
	{
		return height;
	}

	/** Rotation in degrees, clockwise. */
	public float x()
	{
		return rotation;
	}

	/** Scale x. */
	public float y()
	{
		return scaleX;
	}

	/** Scale y. */
	public float z()
	{
		return scaleY;
	}

	/** Visible. */
	public boolean p()
	{
		return visible;
	}

	// ---- set ----

	/** Position (centre in the parent). */
	public void b(float x, float y)
	{
		posX = x;
		posY = y;
	}

	/** X. */
	public void b(float x)
	{
		posX = x;
	}

	/** Y. */
	public void c(float y)
	{
		posY = y;
	}

	/** Size. */
	public void c(float w, float h)
	{
		width = w;
		height = h;
	}

	/** Width. */
	public void d(float w)
	{
		width = w;
	}

	/** Height. */
	public void e(float h)
	{
		height = h;
	}

	/** Rotation in degrees, clockwise. */
	public void f(float degrees)
	{
		rotation = degrees;
	}

	/** Scale, both axes. */
	public void g(float scale)
	{
		scaleX = scale;
		scaleY = scale;
	}

	/** Alpha. */
	public void h(float a)
	{
		alpha = a;
	}

	/** Colour. */
	public void a(org.andengine.g.a.b.a_2 c)
	{
		color = c;
	}

	/** Z-index, used by I(). */
	public void a(int z)
	{
		zIndex = z;
	}

	/** Visible. */
	public void b(boolean v)
	{
		visible = v;
	}

	/** Ignore updates (handlers, modifiers and children are not updated). */
	public void c(boolean ignore)
	{
		ignoreUpdate = ignore;
	}

	// ---- graph ----

	/** Attach a child. */
	public void b(c_2 child)
	{
		a_2 e = (a_2) child;
		a_2 old = e.parent;
		if (old != null)
			old.childEntities.remove(e);
		e.parent = this;
		childEntities.add(e);
	}

	/** Detach from the parent. */
	public void G()
	{
		a_2 p = parent;
		if (p != null)
			p.childEntities.remove(this);
		parent = null;
	}

	/** Detach all children. */
	public void H()
	{
		for (a_2 child : childEntities)
			child.parent = null;
		childEntities.clear();
	}

	/** Sort children by z-index (stable). */
	public void I()
	{
		childEntities.sort(new Comparator<a_2>()
		{
			@Override
			public int compare(a_2 l, a_2 r)
			{
				return Integer.compare(l.zIndex, r.zIndex);
			}
		});
	}

	// ---- handlers and modifiers ----

	/** Register an update handler. */
	public void a(org.andengine.b.b.d handler)
	{
		updateHandlers.add(handler);
	}

	/** Unregister an update handler. */
	public void b(org.andengine.b.b.d handler)
	{
		updateHandlers.remove(handler);
	}

	/** Register a modifier. */
	public void a(org.andengine.c.a.h modifier)
	{
		entityModifiers.add(modifier);
	}

	/** Clear update handlers. */
	public void J()
	{
		updateHandlers.clear();
	}

	/** Clear modifiers. */
	public void L()
	{
		entityModifiers.clear();
	}

	// ---- touch ----

	/** Touch in local coordinates; an entity takes none unless a subclass says so. */
	@Override
	public boolean a(org.andengine.e.b.a_2 event, float localX, float localY)
	{
		return false;
	}

	// ---- coordinates ----

	/** Local point (0..w, 0..h from the lower-left corner) to scene coordinates. */
	public float[] b(float localX, float localY, float[] out)
	{
		if (out == null)
			out = new float[2];
		float px = (localX - width / 2f) * scaleX;
		float py = (localY - height / 2f) * scaleY;
		double r = Math.toRadians(rotation);
		float cos = (float) Math.cos(r);
		float sin = (float) Math.sin(r);
		float x = px * cos + py * sin + posX;
		float y = -px * sin + py * cos + posY;
		a_2 p = parent;
		if (p != null)
			return p.b(x, y, out);
		out[0] = x;
		out[1] = y;
		return out;
	}

	/** Scene point to local coordinates (inverse of b(x, y, out)). */
	public float[] sceneToLocal(float sceneX, float sceneY, float[] out)
	{
		if (out == null)
			out = new float[2];
		float x = sceneX, y = sceneY;
		a_2 p = parent;
		if (p != null)
		{
			p.sceneToLocal(sceneX, sceneY, out);
			x = out[0];
			y = out[1];
		}
		float dx = x - posX;
		float dy = y - posY;
		double r = Math.toRadians(rotation);
		float cos = (float) Math.cos(r);
		float sin = (float) Math.sin(r);
		float px = dx * cos - dy * sin;
		float py = dx * sin + dy * cos;
		out[0] = (scaleX == 0f ? 0f : px / scaleX) + width / 2f;
		out[1] = (scaleY == 0f ? 0f : py / scaleY) + height / 2f;
		return out;
	}

	// ---- stand-in internals ----

	public float getAlpha()
	{
		return alpha;
	}

	/** One tick: handlers, modifiers, then children (skipped when updates are ignored). */
	public void updateEntity(float seconds)
	{
		if (ignoreUpdate)
			return;
		for (org.andengine.b.b.d handler : updateHandlers)
			handler.a(seconds);
		for (org.andengine.c.a.h modifier : entityModifiers)
		{
			if (modifier.update(seconds, this))
				entityModifiers.remove(modifier);
		}
		for (a_2 child : childEntities)
			child.updateEntity(seconds);
	}

	/** Kind shown by describe. */
	protected String describeKind()
	{
		return "Entity";
	}

	/** Texture name or text shown by describe, or null. */
	protected String describeDetail()
	{
		return null;
	}

	/** Appends one line for this entity and its children, indented by depth. */
	public void describeTo(StringBuilder out, int depth)
	{
		for (int i = 0; i < depth; i++)
			out.append("  ");
		out.append(describeKind());
		Class<?> cls = getClass();
		if (!cls.getName().startsWith("org.andengine.") && cls.getSimpleName().length() > 0)
			out.append('(').append(cls.getSimpleName()).append(')');
		String detail = describeDetail();
		if (detail != null)
			out.append(" \"").append(detail.replace("\n", "\\n")).append('"');
		float[] c = b(width / 2f, height / 2f, new float[2]);
		out.append(String.format(Locale.US, " at (%.1f, %.1f) size %.1fx%.1f", c[0], c[1], width, height));
		if (rotation != 0f)
			out.append(String.format(Locale.US, " rot %.1f", rotation));
		if (scaleX != 1f || scaleY != 1f)
			out.append(String.format(Locale.US, " scale %.2f", scaleX));
		if (alpha != 1f)
			out.append(String.format(Locale.US, " alpha %.2f", alpha));
		out.append(visible ? " visible" : " hidden");
		out.append('\n');
		for (a_2 child : childEntities)
			child.describeTo(out, depth + 1);
	}
}
