/*
 * Returns tinted drawables through DrawableCompat: each drawable is mutated, wrapped and given a
 * single tint colour or a state list. tintViewBackground puts the result back as the view's
 * background. Null drawables give null, and a view with no background is left alone.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Recolours drawables and view backgrounds. The drawable is mutated first, so other users of the
 * same resource keep their colour.
 */
public class TintUtils {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // Without mutate() the tint would reach every drawable built from the same resource, since
        // they share one constant state; use the returned wrapper, not the argument, afterwards.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawableStateList(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    public static Drawable tintDrawableRes(Context context, int drawableRes, int colorRes) {
        // Both ids, drawable and colour, are resolved through the given context before tinting.
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), ContextCompat.getColor(context, colorRes));
    }

    public static void tintViewBackground(View view, int color) {
        if (view != null && view.getBackground() != null) {
            view.setBackground(tintDrawable(view.getBackground(), color));
        }
    }
}
