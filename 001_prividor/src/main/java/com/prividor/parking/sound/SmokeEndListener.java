/*
 * Vehicle.spawnSmoke builds this with its smoke object and wraps it, with 2f, in a b handler; a()
 * then calls G() on that smoke.
 */
package com.prividor.parking.sound;

/* package */ class SmokeEndListener implements org.andengine.b.b.c.a_2 {
    final Vehicle vehicle;
    private final org.andengine.c.b.a_2 smoke;

    SmokeEndListener(Vehicle vehicle, org.andengine.c.b.a_2 smoke) {
        this.vehicle = vehicle;
        this.smoke = smoke;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
        smoke.G();
    }
}
