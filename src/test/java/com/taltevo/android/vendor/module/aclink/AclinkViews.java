/*
 * Searches a view tree depth-first and returns the first visible text view whose text equals the
 * given string, or null when none matches.
 */
package com.taltevo.android.vendor.module.aclink;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown view of a screen by its text, for clicking it as the user would. */
public final class AclinkViews {
    private AclinkViews() {
    }

    public static View withText(View root, String text) {
        // A hidden or gone view ends the search of its whole subtree, so text under an invisible
        // parent is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
