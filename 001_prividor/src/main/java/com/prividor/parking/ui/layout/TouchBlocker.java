package com.prividor.parking.ui.layout;

/**
 * Intercepts all touches, so we can block anything else in the screen
 */
class TouchBlocker extends org.andengine.c.c.a_2 {
    final MenuLayout layout;

    /**
     * Sole constructor
     */
    TouchBlocker(MenuLayout menuLayout, float originX, float originY, float width, float height, org.andengine.opengl.d.e vboManager) {
        // Origin and size come from MenuLayout. This class only changes how touches are handled.
        super(originX, originY, width, height, vboManager);

        this.layout = menuLayout;
    }

    /**
     * Handles and blocks touches
     *
     * We return true even for touches that fall outside the menu,
     * so nothing underneath the overlay receives them.
     */
    @Override
    public boolean a(org.andengine.e.b.a_2 touchEvent, float x, float y) {
        return true;
    }
}
