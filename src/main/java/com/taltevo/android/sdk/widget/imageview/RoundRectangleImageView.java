/*
 * Adds no behaviour of its own; the three constructors pass through, so the class can be named in
 * layouts and created in code.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An app icon drawn as a rounded rectangle (a {@link RoundedNetworkImageView}).
 */
public class RoundRectangleImageView extends RoundedNetworkImageView {

    public RoundRectangleImageView(Context context) {
        super(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
