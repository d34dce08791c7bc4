/*
 * Wraps a horizontal scroll view with a switch the caller sets; when it is off, the view neither
 * intercepts nor handles touches, so they pass on to its parent.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that takes touches for scrolling only while allowed (when its content
 * is wider than itself); otherwise touches go to the views around it, so a tap on a list row
 * still reaches the row.
 */
public class MyHorizontalScrollview extends HorizontalScrollView {

    public boolean mAllowIntercept = true;

    public MyHorizontalScrollview(Context context) {
        super(context);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowIntercept(boolean allowIntercept) {
        mAllowIntercept = allowIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both overrides return false when disallowed, so the scroll view drops out of the touch
        // chain entirely rather than only refusing to scroll.
        return mAllowIntercept && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mAllowIntercept && super.onTouchEvent(ev);
    }
}
