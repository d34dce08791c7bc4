/*
 * Toolbar helpers that tint a navigation icon through TintUtils and make an overflow menu draw
 * item icons.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Toolbar helpers: a navigation icon in a given colour, and icons shown beside the texts of an
 * overflow menu.
 */
public class ToolBarUtils {

    public static Drawable getNavigationBackDrawable(Context context, int colorRes, int drawableRes) {
        // Argument order differs from tintDrawableRes: colour first here, drawable second there.
        return TintUtils.tintDrawableRes(context, drawableRes, colorRes);
    }

    /**
     * An overflow menu shows its items' icons only when asked to; this asks it.
     */
    @SuppressWarnings("RestrictedApi")
    public static void setOptionalIconsVisible(Menu menu) {
        // Only the AppCompat MenuBuilder has this switch; other menus are left unchanged.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
