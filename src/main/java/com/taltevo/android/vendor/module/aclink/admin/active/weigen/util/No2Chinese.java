/*
 * Converts an int to Chinese numeral text by splitting at ten thousand. The high part is converted
 * recursively and followed by 万, and values below 10000 are read digit by digit with their place
 * units.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

/**
 * Writes a whole number in Chinese numerals, e.g. 1 → 一, 10 → 十, 12 → 十二, 105 → 一百零五.
 */
public class No2Chinese {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String getCnStr(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + getCnStr(-number);
        }
        // Example 10050: high 1 gives 一万, and low 50 is below 1000, so a 零 is inserted before 五十,
        // giving 一万零五十.
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            String s = getCnStr(high) + "万";
            if (low == 0) {
                return s;
            }
            return s + (low < 1000 ? DIGITS[0] : "") + getCnStr(low);
        }
        StringBuilder sb = new StringBuilder();
        String text = String.valueOf(number);
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int d = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            // Zeros only set a flag, so a run of zeros yields a single 零, and only before a later
            // non-zero digit; trailing zeros add nothing, e.g. 1005 gives 一千零五.
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10..19 read 十, 十一 … rather than 一十, 一十一.
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
