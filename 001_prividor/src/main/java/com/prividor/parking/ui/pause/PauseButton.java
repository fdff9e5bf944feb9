/*
 * The button that PauseMenu places at (622, 375). A touch with g() true calls showMenu, which
 * hands a new PauseMenuBuilder to the activity, and every touch returns true.
 */
package com.prividor.parking.ui.pause;

class PauseButton extends org.andengine.c.f.a_2 {
    final PauseMenu pauseMenu;

    /** Sole constructor */
    PauseButton(PauseMenu pauseMenu, float posX, float posY, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo) {
        super(posX, posY, region, vbo);
        this.pauseMenu = pauseMenu;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.g()) {
            this.pauseMenu.showMenu();
        }

        return true;
    }
}
