/*
 * A ScrollView that reports touch, scroll and edge state to optional listeners. dispatchTouchEvent
 * tracks whether a finger is down. onScrollChanged forwards each offset change, and the
 * nested-scroll start and stop calls trigger start and stop callbacks. onOverScrolled derives the
 * top and bottom flags from the offset and the clamp result alone, without the parent geometry
 * check of the nested variant.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public boolean isTouch;
    public boolean isScrolledToTop;
    public boolean isScrolledToBottom;
    public OnScrollListener onScrollListener;
    public OnScrollChangedListener onScrollChangedListener;
    public OnOverScrolledListener onOverScrolledListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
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
        // Example: clampedY at offset 0 means the top edge; clampedY at offset 400 means the
        // bottom. An unclamped scroll clears both flags.
        if (scrollY == 0) {
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }
        // The listener hears both flags on every overscroll pass, including when neither edge is
        // reached.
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
