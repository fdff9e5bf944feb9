// Stand-in for the engine's Scene: an entity with touch areas, pointer binding and a touch listener (no engine source used).
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class e extends org.andengine.c.a_2
{
	private final CopyOnWriteArrayList<d> touchAreas = new CopyOnWriteArrayList<d>();
	private final Map<Integer, d> boundAreas = new ConcurrentHashMap<Integer, d>();
	private volatile c touchListener;
	private volatile boolean lastRegisteredFirst;
	private volatile boolean bindOnDown, bindOnMove;

	/** Register a touch area. */
	public void a(d area)
	{
		touchAreas.addIfAbsent(area);
	}

	/** Unregister a touch area. */
	public void b(d area)
	{
		touchAreas.remove(area);
		boundAreas.values().remove(area);
	}

	/** Clear the touch areas. */
	public void an()
	{
		touchAreas.clear();
		boundAreas.clear();
	}

	/** Set the scene touch listener. */
	public void a(c listener)
	{
		touchListener = listener;
	}

	/** Bind a touch area to the pointer it took ACTION_DOWN on. */
	public void e(boolean enabled)
	{
		bindOnDown = enabled;
	}

	/** Bind a touch area to the pointer whose ACTION_MOVE it took. */
	public void f(boolean enabled)
	{
		bindOnMove = enabled;
	}

	/** Try touch areas last-registered first. */
	public void am()
	{
		lastRegisteredFirst = true;
	}

	/**
	 * Dispatches a touch given in this scene's coordinates: the area bound to the pointer first, then
	 * the areas that contain the point in registration order (reversed after am()); the first that
	 * returns true ends it. Otherwise the touch listener gets it. True when handled.
	 */
	public boolean dispatchTouch(org.andengine.e.b.a_2 event)
	{
		Integer pointer = Integer.valueOf(event.d());
		boolean ends = event.g() || event.i() || event.j();
		if (event.f())
			boundAreas.remove(pointer);
		try
		{
			float[] local = new float[2];
			d bound = boundAreas.get(pointer);
			if (bound != null && touchAreas.contains(bound))
			{
				toLocal(bound, event, local);
				if (bound.a(event, local[0], local[1]))
					return true;
			}
			List<d> areas = new ArrayList<d>(touchAreas);
			if (lastRegisteredFirst)
				Collections.reverse(areas);
			for (d area : areas)
			{
				if (area == bound)
					continue;
				if (!toLocal(area, event, local))
					continue;
				if (area.a(event, local[0], local[1]))
				{
					if ((event.f() && bindOnDown) || (event.h() && bindOnMove))
						boundAreas.put(pointer, area);
					return true;
				}
			}
			c listener = touchListener;
			return listener != null && listener.a(this, event);
		}
		finally
		{
			if (ends)
				boundAreas.remove(pointer);
		}
	}

	/** Local coordinates of the touch in the area; true when the area contains it. */
	private static boolean toLocal(d area, org.andengine.e.b.a_2 event, float[] local)
	{
		if (area instanceof org.andengine.c.a_2)
		{
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
			entity.sceneToLocal(event.b(), event.c(), local);
			return local[0] >= 0f && local[0] <= entity.v() && local[1] >= 0f && local[1] <= entity.w();
		}
		local[0] = event.b();
		local[1] = event.c();
		return true;
	}

	@Override
	protected String describeKind()
	{
		return "Scene";
	}
}
