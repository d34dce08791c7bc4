/*
 * Blurs a bitmap. It copies the pixels into an int array, then runs three rounds of a horizontal
 * and then a vertical box blur, passing the data back and forth between that array and a buffer of
 * the same size, and finally writes the result back. Each box blur keeps a running sum per channel
 * over a window of 2*radius+1 pixels, so its cost does not grow with the radius.
 */
package com.taltevo.android.sdk.widget;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in software: three passes of a horizontal and a vertical box blur of the given
 * radius, which come close to a Gaussian blur.
 */
public class FastBlur {

    /**
     * @param canReuseInBitmap whether the given bitmap may be blurred in place (it must be mutable)
     * @return the blurred bitmap, or null for a radius below 1
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        // Without reuse, or when the bitmap is immutable, a mutable copy is blurred (ARGB_8888
        // when the source reports no config) and the input stays untouched.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(sentBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : sentBitmap.getConfig(), true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each round goes from pixels into buffer along rows, then back along columns, so after
        // the loop the result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within the radius along rows or columns.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // The first window, centred on pixel 0, repeats the edge pixel for positions outside
            // the line. For example, with radius 2 it sums pixels 0, 0, 0, 1 and 2, so count is
            // always 2*radius+1.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, Math.max(0, Math.min(length - 1, i)), w, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's average. Alpha is averaged like the
                // colours and read with >>> so it stays unsigned.
                out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // Slides the window one step: it drops the pixel leaving at i-radius and adds the
                // one entering at i+radius+1, both clamped to the line.
                int outIndex = Math.max(0, Math.min(length - 1, i - radius));
                int inIndex = Math.max(0, Math.min(length - 1, i + radius + 1));
                int po = in[index(line, outIndex, w, horizontal)];
                int pi = in[index(line, inIndex, w, horizontal)];
                a += (pi >>> 24) - (po >>> 24);
                r += ((pi >> 16) & 0xFF) - ((po >> 16) & 0xFF);
                g += ((pi >> 8) & 0xFF) - ((po >> 8) & 0xFF);
                b += (pi & 0xFF) - (po & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Rows are contiguous in the array; along a column, i steps by the width w.
        return horizontal ? line * w + i : i * w + line;
    }
}
