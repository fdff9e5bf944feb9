package com.prividor.parking.touch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scene touch listener that hands every event to all its detectors, then to all its listeners,
 * in the order they were added. Detectors and listeners may be added from another thread while
 * events are dispatched.
 */
public class TouchDispatcher implements org.andengine.c.d.c
{
	private final List<org.andengine.e.b.b.d> detectors = new CopyOnWriteArrayList<org.andengine.e.b.b.d>();
	private final List<org.andengine.c.d.c> listeners = new CopyOnWriteArrayList<org.andengine.c.d.c>();

	/**
	 * Adds a gesture detector that is fed every event.
	 */
	public void addDetector(org.andengine.e.b.b.d detector)
	{
		detectors.add(detector);
	}

	/**
	 * Adds a scene touch listener that gets every event after the detectors.
	 */
	public void addListener(org.andengine.c.d.c listener)
	{
		listeners.add(listener);
	}

	/**
	 * Every detector and listener sees the event, even after one has handled it. Returns true when
	 * any of them did.
	 */
	@Override
	public boolean a(org.andengine.c.d.e scene, org.andengine.e.b.a_2 event)
	{
		boolean handled = false;
		for (org.andengine.e.b.b.d detector : detectors)
		{
			if (detector.a(scene, event))
				handled = true;
		}
		for (org.andengine.c.d.c listener : listeners)
		{
			if (listener.a(scene, event))
				handled = true;
		}
		return handled;
	}
}
