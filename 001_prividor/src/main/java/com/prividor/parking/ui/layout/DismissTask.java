/*
 * A Runnable that MenuLayout.dismiss hands to activity.a. When it runs, it calls G on the layout's
 * container and passes the background to the layout's scene.b.
 */
package com.prividor.parking.ui.layout;

/**
 * Internal class for dismiss()
 */
class DismissTask implements Runnable {
    final MenuLayout layout;

    DismissTask(MenuLayout menuLayout) {
        this.layout = menuLayout;
    }

    @Override
    public void run() {
        this.layout.container.G();
        this.layout.scene.b((org.andengine.c.d.d) this.layout.background);
    }
}
