package com.taltevo.android.modual.launchpad.navigator;

/**
 * Scrolls the container of a DragAndDropGridView while an item is dragged near its edges.
 */
public interface ScrollingStrategy {

    /**
     * @return true when the container scrolled.
     */
    boolean performScrolling(int offsetX, int offsetY, DragAndDropGridView gridView);
}
