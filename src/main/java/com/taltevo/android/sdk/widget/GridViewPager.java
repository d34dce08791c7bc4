/*
 * Adds to ViewPager's intercept decision so that a horizontal move of more than minSwipeDistance
 * from the down position always takes the gesture away from child views.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>拦截GridView点击事件</p>
 */
public class GridViewPager extends ViewPager {

    public float mTouchX;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is in raw pixels, not scaled by density, and vertical motion is
                // ignored.
                if (Math.abs(x - mTouchX) > minSwipeDistance)
                    intercepted = true;
                break;
        }
        return intercepted;
    }

    public static final int minSwipeDistance = 30;
}
