/*
 * Sizes a network image so its height is always its width times a ratio, whatever height the
 * parent offers.
 */
package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image whose height follows its width at a fixed ratio (16:9 unless set).
 */
public class NetworkAspectRatioImageView extends NetworkImageView {

    /**
     * Height over width: a 320-pixel-wide view gets 180 pixels of height.
     */
    private float mAspectRatio = 9f / 16f;

    public NetworkAspectRatioImageView(Context context) {
        super(context);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Height over width.
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is read from the width spec; its mode and the whole height spec are
        // ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates, so a width of 333 gives 187.3125 and then 187.
        setMeasuredDimension(width, (int) (width * mAspectRatio));
    }
}
