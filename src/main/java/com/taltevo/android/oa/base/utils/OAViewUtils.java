/*
 * Changes a view's margins in place and asks for a new layout so they take effect.
 */
package com.taltevo.android.oa.base.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the OA pages.
 */
public class OAViewUtils {

    /** Sets a view's margins, when its layout parameters have margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // A null view, or layout parameters without margins, make this a no-op.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
