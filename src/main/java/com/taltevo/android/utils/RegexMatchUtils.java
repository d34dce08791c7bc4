/*
 * Validates resident identity card numbers: the 15-digit form by pattern alone, the 18-digit form
 * by pattern plus its check character.
 */
package com.taltevo.android.utils;

import java.util.regex.Pattern;

/**
 * Checks of typed-in values against their formats.
 */
public class RegexMatchUtils {

    private static final Pattern IDENTITY_CARD_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern IDENTITY_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    /**
     * Weight of each of the first 17 digits; CHECK_CODES maps the weighted sum mod 11 to the
     * required last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A resident identity card number: 15 digits (old form), or 17 digits and a check character
     * that matches the ISO 7064 MOD 11-2 sum of the 17.
     */
    public static boolean isIdentityCard(String s) {
        if (s == null) {
            return false;
        }
        if (IDENTITY_CARD_15.matcher(s).matches()) {
            return true;
        }
        if (!IDENTITY_CARD_18.matcher(s).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * WEIGHTS[i];
        }
        // Lower-case x passes through upper-casing; a remainder of 2 requires 'X', a remainder of
        // 0 requires '1'.
        return Character.toUpperCase(s.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
