// Stand-in for NewbieGuide 2.4.x (com.github.huburt-Hu:NewbieGuide, JitPack only): a layout placed on one
// side (Gravity.TOP, BOTTOM, LEFT or RIGHT) of a highlighted view.
package com.app.hubert.guide.model;

public class RelativeGuide {

    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }
}
