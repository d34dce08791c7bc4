/*
 * Describes one highlighted view and computes the hole around it; GuideView calls getRectF and
 * getRadius on every draw, so the hole follows the view if it moves.
 */
package com.taltevo.android.vendor.modual.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * One view a guide highlights: the hole cut around it (corner radius, margin cutWidth), and
 * whether an arrow with a text points at it (indicate: where the arrow goes, describe: the text).
 */
public class ElementBean {

    public View view;
    public int radius;
    public int cutWidth;
    public boolean needIndicate;
    public int indicate;
    public String describe;

    public ElementBean(View view, int radius, int cutWidth, boolean needIndicate, int indicate, String describe) {
        this.view = view;
        this.radius = radius;
        this.cutWidth = cutWidth;
        this.needIndicate = needIndicate;
        this.indicate = indicate;
        this.describe = describe;
    }

    /**
     * The view's rect on screen, widened by cutWidth on every side.
     */
    public RectF getRectF() {
        // Screen coordinates, e.g. a 50×30 view at (100, 200) with cutWidth 8 gives left 92, top
        // 192, right 158, bottom 238; a new RectF is built each call, so callers may shift it
        // freely.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0] - cutWidth, location[1] - cutWidth,
                location[0] + view.getWidth() + cutWidth, location[1] + view.getHeight() + cutWidth);
    }

    public int getRadius() {
        return radius;
    }

    public boolean isNeedIndicate() {
        return needIndicate;
    }

    public int getIndicate() {
        return indicate;
    }

    public String getDescribe() {
        return describe;
    }
}
