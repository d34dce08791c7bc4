/*
 * Applies the same rounded clip as RoundedImageView around NetworkImageView's own drawing: each
 * draw sets a rounded rectangle over the view and lets the parent draw inside it. The radius is
 * fixed at 4dp in pixels, set once in the constructor, with no setter.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image with rounded corners (4dp).
 */
public class RoundedNetworkImageView extends NetworkImageView {

    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float mCornerRadius;

    public RoundedNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCornerRadius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so a resized view gets a matching clip.
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // Restoring after super.onDraw removes the clip for whatever draws next.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
