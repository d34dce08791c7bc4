/*
 * A ViewPager that, unless setStopWrap(true) is in force, first measures the child showing the
 * current item with no height limit and then measures itself at exactly that height. currentPage
 * finds that child by comparing each child's left edge with the current item times the page width.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager as tall as its current page, for pages of different heights inside a scrolling screen.
 * While the wrap is stopped (during a drag, when the caller blends the height itself) it keeps the
 * height it is given.
 */
public class WrapFragmentHeightViewPager extends ViewPager {

    private boolean mStopWrap;

    public WrapFragmentHeightViewPager(Context context) {
        super(context);
    }

    public WrapFragmentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStopWrap(boolean stopWrap) {
        mStopWrap = stopWrap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mStopWrap) {
            View current = currentPage();
            if (current != null) {
                // UNSPECIFIED lets the page report its full content height; the width keeps the
                // pager's own spec.
                current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // EXACTLY fixes the pager at that height whatever its parent offered. If no page
                // is found, the original spec is used.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(current.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The child that shows the current item: pages are laid out side by side, so it is the one
     * whose left edge is the current scroll position.
     */
    private View currentPage() {
        // Before the first measure the measured width is 0, so the screen width is used instead.
        // For example, item 2 with pages 1080px wide gives 2160.
        int scrollX = getCurrentItem() * (getMeasuredWidth() > 0 ? getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels);
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (first == null) {
                first = child;
            }
            if (child.getLeft() == scrollX) {
                return child;
            }
        }
        // When nothing matches, item 0 falls back to the first child in child order, and any other
        // item gets null, which keeps the height spec that was given.
        return getCurrentItem() == 0 ? first : null;
    }
}
