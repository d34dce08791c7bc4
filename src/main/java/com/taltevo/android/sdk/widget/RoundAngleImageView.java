/*
 * A RoundedImageView subclass that adds nothing of its own; rounded corners and their attributes
 * all come from RoundedImageView.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.sdk.widget.imageview.RoundedImageView;

/**
 * The rounded-corner image of picture grids and covers (a {@link RoundedImageView}).
 */
public class RoundAngleImageView extends RoundedImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors pass straight through to the matching RoundedImageView constructor.
     */
    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
