/*
 * Keeps touch gestures for the pager. On down and move it asks its parent chain not to intercept,
 * and on up or cancel it lets the parents intercept again, before passing the event on to
 * ViewPager.
 */
package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager inside a scrolling page: while a finger is on it, its parents leave the swipe to it.
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The request travels up through every ancestor ViewGroup, so an outer scrolling view
            // cannot take over a swipe partway through.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
