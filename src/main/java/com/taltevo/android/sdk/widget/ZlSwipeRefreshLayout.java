/*
 * A SwipeRefreshLayout that decides whether a pull may start by asking a chosen inner view whether
 * it can still scroll toward its top, and uses the base test when no view is set. It also reports
 * the touch events it handles to an optional listener before the base class processes them.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout whose "can the content scroll up" test looks at a given child (the list
 * inside nested containers) rather than its direct child.
 */
public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {

    /** Told while a pull is under way, and when it ends or is cancelled. */
    public interface onDragListener {
        void onDrag(boolean draging);

        void onCancel();
    }

    private View mScrollableChild;
    private onDragListener mOnDragListener;

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View child) {
        mScrollableChild = child;
    }

    public void setOnDragListener(onDragListener listener) {
        mOnDragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The listener hears every event that reaches this method, before the base class acts on
        // it. Down is not reported, and onDrag(true) fires on each move event rather than once per
        // pull.
        if (mOnDragListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mOnDragListener.onDrag(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mOnDragListener.onDrag(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mOnDragListener.onCancel();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollableChild != null) {
            // Direction -1 means upward, so true means the list is not at its top and the base
            // class will not start a refresh.
            return mScrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
