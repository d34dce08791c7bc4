/*
 * A NestedScrollView that reports touch, scroll and edge state to optional listeners.
 * dispatchTouchEvent records whether a finger is down, and onScrollChanged forwards every offset
 * change. The start and stop callbacks are tied to startNestedScroll and stopNestedScroll.
 * onOverScrolled works out whether the view sits at its top or bottom edge. At offset zero it also
 * compares the screen bottoms of parent, view and child, so content that fits inside the parent
 * counts as at the bottom too.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

    public boolean isTouch;
    public boolean isScrolledToTop;
    public boolean isScrolledToBottom;
    /**
     * Scratch buffer reused by every getLocationOnScreen call; only index 1, the y coordinate, is
     * read.
     */
    public int[] location = new int[2];
    public OnScrollListener onScrollListener;
    public OnScrollChangedListener onScrollChangedListener;
    public OnOverScrolledListener onOverScrolledListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTouch() {
        return isTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any pointer lifting clears the flag; a following ACTION_MOVE from a finger still down
        // sets it again.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollY == 0) {
            // At offset zero, clampedY means the scroll hit the top edge.
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;

            ViewGroup parent = (ViewGroup) getParent();
            // With no parent or no child the bottom flag stays false, as set just above.
            if (parent != null && getChildCount() > 0) {
                parent.getLocationOnScreen(location);
                // Example: parent bottom at 1800, this view's bottom at 1500 and child's bottom at
                // 1200. Both fit, so the view reports top and bottom at once.
                int actualParentBottom = location[1] + parent.getHeight();

                getLocationOnScreen(location);
                int actualMyBottom = location[1] + getHeight();

                View child = getChildAt(0);
                child.getLocationOnScreen(location);
                int actualChildBottom = location[1] + child.getHeight();

                boolean isMyHeightSmallerThanParentHeight = actualMyBottom <= actualParentBottom;
                boolean isMyChildHeightSmallerThanParentHeight = actualChildBottom <= actualParentBottom;

                if(isMyHeightSmallerThanParentHeight && isMyChildHeightSmallerThanParentHeight){
                    isScrolledToBottom = true;
                }else {
                    isScrolledToBottom = false;
                }

            }
        } else {
            isScrolledToTop = false;
            // A nonzero offset that was clamped is taken as the bottom edge.
            isScrolledToBottom = clampedY;
        }

        if (onOverScrolledListener != null) {
            onOverScrolledListener.onOverScrolled(isScrolledToTop, isScrolledToBottom);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnOverScrolledListener(OnOverScrolledListener onOverScrolledListener) {
        this.onOverScrolledListener = onOverScrolledListener;
    }

    /**
     * The two setOnScrollListener overloads are chosen by argument type, so a bare null literal
     * needs a cast.
     */
    public void setOnScrollListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The start callback fires before the base nested-scroll call, and the stop callback
        // likewise fires before its base call.
        if (onScrollListener != null) {
            onScrollListener.onStartScroll();
        }
        return super.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        if (onScrollListener != null) {
            onScrollListener.onStopScroll();
        }
        super.stopNestedScroll();
    }

    public interface OnOverScrolledListener {

        public void onOverScrolled(boolean isScrolledToTop, boolean isScrolledToBottom);
    }

    public interface OnScrollChangedListener {

        public void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public interface OnScrollListener {

        public void onStartScroll();

        public void onStopScroll();
    }


}
