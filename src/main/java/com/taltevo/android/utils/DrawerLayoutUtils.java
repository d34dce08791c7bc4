/*
 * Holds a helper that changes a DrawerLayout's minimum edge margin through reflection.
 */
package com.taltevo.android.utils;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * Helpers for DrawerLayout settings it does not expose.
 */
public class DrawerLayoutUtils {

    /**
     * Sets the margin a drawer leaves to the screen edge (DrawerLayout keeps it in the private
     * field mMinDrawerMargin, 64dp by default), so a drawer may be wider.
     */
    public static void setMinDrawerMargin(DrawerLayout drawerLayout, int margin) {
        if (drawerLayout == null) {
            return;
        }
        try {
            // Depends on DrawerLayout keeping a field of exactly this name and of int type.
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            field.setInt(drawerLayout, margin);
            // requestLayout makes the drawer measure again with the new margin.
            drawerLayout.requestLayout();
        } catch (Exception e) {
            // Any reflection failure is printed and the drawer keeps its current margin.
            e.printStackTrace();
        }
    }
}
