/*
 * Holds number formatting helpers that always use Locale.US, so the output keeps ASCII digits and
 * a dot.
 */
package com.taltevo.android.utils;

import java.util.Locale;

/**
 * Number formatting for display.
 */
public class FormatUtils {

    /** One decimal place, e.g. 22.5. */
    public static String getFormatNum1(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** At least two digits, e.g. 05. */
    public static String getFormatNum2(int value) {
        // Pads with a leading zero to two digits but never cuts: 5 gives 05, 123 stays 123.
        return String.format(Locale.US, "%02d", value);
    }

    /** Month number as two digits, e.g. 03. */
    public static String getFormatMonth(int month) {
        return getFormatNum2(month);
    }
}
