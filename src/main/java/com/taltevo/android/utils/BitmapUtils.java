/*
 * Holds a helper that flattens a bitmap onto a solid background colour.
 */
package com.taltevo.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * A copy of the bitmap drawn over a solid colour, so transparent parts show that colour.
     */
    public static Bitmap drawBitmapWithBackground(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        // A new ARGB_8888 bitmap of the same size; the source bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The colour fills first and the source is drawn over it at the origin, unscaled.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
