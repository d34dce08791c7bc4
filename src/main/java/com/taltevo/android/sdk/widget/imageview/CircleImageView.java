/*
 * onDraw clips the canvas to a circle centred in the view and lets NetworkImageView draw inside
 * it. The path object is reused, but rebuilt on every draw so size changes are picked up.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image shown as a circle, optionally inset from the view's edge.
 */
public class CircleImageView extends NetworkImageView {

    private final Path mClip = new Path();
    private int mInset;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Space in pixels between the circle and the view's edge.
     */
    public void setInset(int inset) {
        mInset = inset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100 by 80 view with inset 10, the radius is 30, centred at (50, 40).
        float r = Math.min(cx, cy) - mInset;
        // An inset as large as the half-size leaves no circle, and nothing is drawn at all.
        if (r <= 0) {
            return;
        }
        mClip.reset();
        mClip.addCircle(cx, cy, r, Path.Direction.CW);
        // save and restore keep the clip to this draw, so whatever is drawn after onDraw is not
        // clipped.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
