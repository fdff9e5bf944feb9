package com.prividor.parking.level;

import org.andengine.b.b.c.a_2;
import org.andengine.b.b.c.b;

/**
 * Callback that notifies the level listener.
 */
class ReturnToMapListener implements a_2 {
    final Level level;

    /**
     * Sets up the callback
     */
    ReturnToMapListener(Level level) {
        this.level = level;
    }

    /**
     * Activates the trigger
     * @param pTimerHandler timer handler for which the function will be called
     */
    @Override
    public void a(b pTimerHandler) {
        // Runs stars*0.4 s after completion, for example 1.2 s for three stars, passing the level
        // name.
        level.levelListener.onAdTrigger(level.campaign);
    }
}
