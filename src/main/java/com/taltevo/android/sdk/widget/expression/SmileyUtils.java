/*
 * Three static helpers, each fetching the input method service from the given context. The show
 * and hide helpers do nothing when the service or the view is null.
 */
package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for the text inputs with an expression panel.
 */
public class SmileyUtils {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus is requested first because the keyboard is shown for the focused view.
            // SHOW_IMPLICIT marks the request as not made directly by the user, which the system
            // may decline.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * True when the visible part of the window is shorter than the screen by more than a quarter,
     * which only the keyboard does.
     */
    public static boolean isKeyBoardShow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        // Compares the root height with the bottom of the visible frame. With a 2000 px root, the
        // keyboard counts as shown once visible.bottom is below 1500. A height of 0, before
        // layout, gives false.
        return height > 0 && height - visible.bottom > height / 4;
    }
}
