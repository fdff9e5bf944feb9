/*
 * Builds a boxed overlay of stacked items over a scene. The constructor creates a container and a
 * 650 by 390 TouchBlocker background, calls h(0.3f) on the background when dimBackground is true
 * and h(0.0f) otherwise, and passes the background to scene.a. Callers then call addItem in
 * top-to-bottom order and call layoutItems once. That sizes a box from the items, centers each
 * item on originX and stacks them downward from the top. dismiss puts all teardown into a
 * DismissTask handed to the activity.
 */
package com.prividor.parking.ui.layout;

import java.util.ArrayList;

/**
 * Used to generate an overlay on top of the current scene that appears as
 * a menu
 */
public class MenuLayout {
    protected org.andengine.b.a.a.a_2 scene;
    protected org.andengine.f.a.b activity;
    protected boolean dimBackground;
    protected org.andengine.c.a_2 container;
    protected org.andengine.c.c.a_2 background;
    protected float originX;
    protected float originY;
    /**
     * The order of this list is the order of the stack, top first.
     */
    protected ArrayList<LayoutItem> items = new ArrayList<LayoutItem>();
    /**
     * This gap is used above the first item, between items, below the last item and on each side
     * of the widest item.
     */
    protected float padding = 15f;
    /**
     * This is a floor on the box width and is read only by layoutItems, so setMinWidth must come
     * before that call.
     */
    protected float minWidth = 0f;

    public MenuLayout(float originX, float originY,
                      org.andengine.b.a.a.a_2 scene, org.andengine.f.a.b activity) {
        // This overload keeps the default of dimBackground true.
        this (originX, originY, scene, activity, true);
    }

    public MenuLayout(float originX, float originY,
                      org.andengine.b.a.a.a_2 scene, org.andengine.f.a.b activity, boolean dimBackground) {
        this.scene = scene;
        this.activity = activity;
        this.dimBackground = dimBackground;
        this.originX = originX;
        this.originY = originY;
        this.container = new org.andengine.c.a_2();
        this.container.a(10);

        // Background
        this.background = new TouchBlocker(this, originX, originY, 650f, 390f, activity.l());
        background.a(org.andengine.g.a.b.a_2.b_3);
        if (dimBackground) {
            background.h(0.3f);
        } else {
            background.h(0.0f);
        }
        this.container.b(background);
        this.scene.a((org.andengine.c.d.d) background);
    }

    /**
     * Expects every item to be added first. Each call passes the container to scene.b, creates a
     * new r1 and r2, and passes every item to container.b again.
     */
    public void layoutItems() {
        // Calculate required space
        float maxWidth = minWidth - (padding * 2f);
        // maxWidth starts at minWidth minus both paddings, so the final width is never below
        // minWidth. Example: padding 15, minWidth 0 and a widest item of 200 give a width of 230.
        float totalHeight = padding;
        // Only items flagged inLayout count toward the size. Height starts at padding and adds
        // padding plus w() * z() per item, so with padding 15 and two items 40 high the height is
        // 15 + 55 + 55 = 125. Width is taken as the largest v() * y().
        for (int i = 0; i < items.size(); i ++) {
            if (!items.get(i).inLayout) {
                continue;
            }
            org.andengine.c.a_2 item = items.get(i).entity;
            maxWidth = (item.v() * item.y()) > maxWidth ? (item.v() * item.y()) : maxWidth;
            totalHeight += padding + item.w() * item.z();
        }
        maxWidth += (padding * 2f);

        // Background box
        this.scene.b(this.container);
        // r1 is 4 units larger in each direction than r2 and shares its origin. r1 gets a_2.b_3
        // and r2 gets a_2.a, and r1 is passed to container.b first.
        org.andengine.c.c.a_2 r1 = new org.andengine.c.c.a_2(
                originX, originY,
                maxWidth + 4.0f, totalHeight + 4.0f,
                activity.l()
        );
        r1.a(org.andengine.g.a.b.a_2.b_3);
        this.container.b(r1);
        org.andengine.c.c.a_2 r2 = new org.andengine.c.c.a_2(
            originX, originY,
            maxWidth, totalHeight,
            activity.l()
        );
        r2.a(org.andengine.g.a.b.a_2.a);
        this.container.b(r2);

        // Place items in box
        float nextY = (totalHeight / 2.0f) - padding;
        // nextY starts at half the height minus padding, above the origin. Each item's y is
        // originY + nextY minus half its height. With a height of 125, padding 15 and two items 40
        // high, nextY is 47.5, so the first item is at originY + 27.5. nextY then becomes -7.5 and
        // the second item is at originY - 27.5.
        for (int i = 0; i < items.size(); i ++) {
            org.andengine.c.a_2 item = items.get(i).entity;
            float y = this.originY + nextY - (item.w() * item.z() / 2.0f);
            item.b(this.originX, y);
            this.container.b(item);
            // An item not in the layout is still placed at the current nextY but does not move
            // nextY down. It therefore shares its y-centre line with the next item.
            nextY = items.get(i).inLayout ?
                nextY - (item.w() * item.z() + padding) : nextY;
        }

        this.scene.am();
        this.scene.I();
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public void addItem(org.andengine.c.a_2 item) {
        this.addItem(item, true);
    }

    public void addItem(org.andengine.c.a_2 item, boolean inLayout) {
        items.add(new LayoutItem(this, item, inLayout));
    }

    public void dismiss() {
        // Nothing here changes the items or the fields. All of the effect is in DismissTask.run,
        // when activity.a runs it.
        this.activity.a(new DismissTask(this));
    }
}
