package com.prividor.parking.level;

import org.andengine.b.b.c.b;

/**
 * Callback to scale and fade in a sprite
 */
class SpriteShowListener implements org.andengine.b.b.c.a_2 {
    final Level level;
    private final org.andengine.c.f.a_2 sprite;
    private final float duration;

    /**
     * Set up the callback
     * @param sprite sprite to show
     * @param duration duration of the scale and fade-in
     */
    SpriteShowListener(Level level, org.andengine.c.f.a_2 sprite, float duration) {
        this.level = level;
        this.sprite = sprite;
        this.duration = duration;
    }

    /**
     * Trigger the fade-in
     *
     * @param pTimerHandler timer handler for which the function will be called
     */
    @Override
    public void a(b pTimerHandler) {
        // Runs once per star after its delay; the sprite was hidden in showSpriteDelayed until
        // now.
        sprite.b(true);
        // Both modifiers share the duration so they finish together, starting from 20 and 0.5 and
        // ending at 1.
        sprite.a(new org.andengine.c.a.m(duration, 20.f, 1f));
        sprite.a(new org.andengine.c.a.a_2(duration, 0.5f, 1f));
    }
}
