/*
 * A sprite button that holds a text label. The constructor positions the label at half of this
 * button's v() and half of its w(), then passes it to b. If v() is 200 and w() is 40, the label is
 * placed at (100, 20).
 */
package com.prividor.parking.ui.layout;

public class CenteredButton extends org.andengine.c.f.a_2 {
    public CenteredButton(float posX, float posY,
                          org.andengine.opengl.c.c.b region,
                          org.andengine.c.g.b_2 textLabel,
                          org.andengine.opengl.d.e vbo) {
        super(posX, posY, region, vbo);
        textLabel.a(org.andengine.g.a.b.a_2.a);
        textLabel.b(this.v() / 2.0f, this.w() / 2.0f);
        this.b(textLabel);
    }
}
