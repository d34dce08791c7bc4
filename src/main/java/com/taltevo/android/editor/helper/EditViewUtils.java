/*
 * Computes the side of a square image-grid cell from the screen width, the two side margins and
 * the gaps between count cells.
 */
package com.taltevo.android.editor.helper;

import android.content.Context;

import com.taltevo.android.R;

/**
 * Sizes of the editor's and the posts' image grids.
 */
public class EditViewUtils {

    /**
     * The side of one square cell when count cells share a row of the screen's width, less the
     * page's side margins and the gaps between cells.
     */
    public static int getImageViewWidth(Context context, int count) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        int gap = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_small);
        // For example, width 1080, margin 48, gap 8 and count 3 give (1080 - 96 - 16) / 3 = 322. A
        // count of 0 divides by 1, and a negative result becomes 0.
        return Math.max(0, (screenWidth - 2 * margin - (count - 1) * gap) / Math.max(1, count));
    }
}
