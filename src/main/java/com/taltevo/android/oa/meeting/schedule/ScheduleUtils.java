/*
 * Stateless helpers used by the schedule grid: one builds the keys of the event map, the other
 * fits text into a cell's width.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.graphics.Paint;

/**
 * Helpers of the schedule grid.
 */
public class ScheduleUtils {

    /**
     * The key of a cell in the event map: "row,column".
     */
    public static String generateKey(int row, int column) {
        return row + "," + column;
    }

    /**
     * Shortens text, ending it with "…", until it fits the width in the given paint; text that
     * already fits is returned as is. A line break is drawn as a space.
     */
    public static String dynamicTextByWidth(String text, float width, Paint paint) {
        if (text == null) {
            return "";
        }
        String line = text.replace('\n', ' ');
        if (paint.measureText(line) <= width) {
            return line;
        }
        String ellipsis = "…";
        int end = line.length();
        // Drops one character at a time and measures prefix plus ellipsis on each pass; if even
        // the ellipsis alone is too wide, end reaches 0 and only the ellipsis is returned.
        while (end > 0 && paint.measureText(line.substring(0, end) + ellipsis) > width) {
            end--;
        }
        return line.substring(0, end) + ellipsis;
    }
}
