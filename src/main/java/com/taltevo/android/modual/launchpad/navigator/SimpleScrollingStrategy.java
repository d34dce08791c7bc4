/*
 * Scrolls the enclosing ScrollView a small step when a drag over an embedded grid comes near the
 * container's top or bottom edge, and reports whether it scrolled.
 */
package com.taltevo.android.modual.launchpad.navigator;

import android.widget.ScrollView;

public class SimpleScrollingStrategy implements ScrollingStrategy {

    public ScrollView mScrollViewContainer;

    public SimpleScrollingStrategy(ScrollView scrollView) {
        mScrollViewContainer = scrollView;
    }

    @Override
    public boolean performScrolling(int offsetX, int offsetY, DragAndDropGridView gridView) {
        boolean scrolling = false;
        if (mScrollViewContainer != null) {
            int top = mScrollViewContainer.getScrollY();
            // How far the container has scrolled past the grid's top; subtracting it turns offsetY
            // from grid coordinates into viewport coordinates.
            int embeddedDy = top - gridView.getTop();
            top = Math.max(embeddedDy, 0);
            offsetY -= embeddedDy;

            int gridLength = gridView.getHeight();
            int containerLength = mScrollViewContainer.getHeight();
            // The edge zones are the top and bottom tenths. Example: a container 800 tall gives
            // topRange 80 and bottomRange 720, and each call scrolls 80/8 = 10 px.
            int topRange = containerLength / 10;
            int bottomRange = containerLength * 9 / 10;

            final int landMargin = 8;
            if (offsetY < topRange) {
                if (top > 0) {
                    //开始滑动
                    mScrollViewContainer.scrollBy(0, -topRange / landMargin);
                    scrolling = true;
                }
            } else if (offsetY > bottomRange) {
                // Scrolls down only while the viewport bottom is still above the grid's bottom.
                if (embeddedDy + containerLength < gridLength) {
                    mScrollViewContainer.scrollBy(0, topRange / landMargin);
                    scrolling = true;
                }
            }
        }

        return scrolling;
    }
}
