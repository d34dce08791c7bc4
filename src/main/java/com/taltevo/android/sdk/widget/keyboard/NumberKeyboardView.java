/*
 * A plain frame with a fixed background colour and no children of its own; its keys are added to
 * it from outside.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the in-app plate keyboard; the page's keyboard helper lays the keys into it and
 * shows or hides it.
 */
public class NumberKeyboardView extends FrameLayout {

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background is set in code, so it overrides any background given in layout XML.
        setBackgroundColor(Color.parseColor("#D1D5DB"));
    }
}
