/*
 * Scrolls an AbsListView back to its first row.
 */
package com.taltevo.android.utils;

import android.widget.AbsListView;

/**
 * List view helpers.
 */
public class ListViewUtils {

    /**
     * Scrolls to the top: jumps close first when far down, then scrolls smoothly the rest.
     */
    public static void smoothScrollListViewToTop(AbsListView listView) {
        if (listView == null) {
            return;
        }
        // Jumping to row 10 first keeps the smooth scroll short when the list is far down.
        if (listView.getFirstVisiblePosition() > 10) {
            listView.setSelection(10);
        }
        listView.smoothScrollToPosition(0);
    }
}
