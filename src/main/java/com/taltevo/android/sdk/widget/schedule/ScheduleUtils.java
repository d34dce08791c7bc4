/*
 * Builds and parses the "first,second" string keys that identify schedule cells, and shortens text
 * to fit a pixel width with a trailing ellipsis. A null key parses as 0.
 */
package com.taltevo.android.sdk.widget.schedule;

import android.graphics.Paint;

public class ScheduleUtils {

    /**
     * Given generateKey(3, 7), which is "3,7", this returns 7; a key without a comma is parsed
     * whole, and a non-numeric part throws NumberFormatException.
     */
    public static int cloumn(String key) {
        if (key == null)
            return 0;
        // skip the separator itself so only the trailing number is parsed
        return Integer.valueOf(key.substring(key.lastIndexOf(",") + 1, key.length()));
    }

    public static String dynamicTextByWidth(String data, float width, Paint paint) {
        float textWidth = paint.measureText(data);
        if (textWidth <= width)
            return data;

        char[] value = data.toCharArray();
        String before = "";
        for (char a : value) {
            // Each prefix is measured with the ellipsis attached, so the returned text including
            // "..." fits the width; if not even one character fits, only "..." is returned.
            float curWidth = paint.measureText(before + a + "...");
            if (curWidth > width) {
                break;
            }
            before = before + a;
        }
        return before + "...";
    }

    public static String generateKey(int column, int row) {
        StringBuilder builder = new StringBuilder(32);
        builder.append(column).append(",").append(row);
        return builder.toString();
    }

    public static int index(String key) {
        if (key == null)
            return 0;
        // For "3,7" this returns 3; a key without a comma makes substring throw.
        return Integer.valueOf(key.substring(0, key.lastIndexOf(",")));
    }
}
