package com.prividor.parking.ui.layout;

/**
 * Meta information about an item in a MenuLayout
 */
class LayoutItem {
    final MenuLayout layout;
    org.andengine.c.a_2 entity;
    /**
     * When false, the entity is still placed and attached but takes up no space in the layout.
     */
    boolean inLayout;
    public LayoutItem(MenuLayout menuLayout, org.andengine.c.a_2 entity, boolean inLayout) {
        this.layout = menuLayout;
        this.entity = entity;
        this.inLayout = inLayout;
    }
}
