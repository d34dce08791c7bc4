/*
 * Phone and email checks plus two ways to cap an EditText: one counting CJK characters as 2, one
 * counting every char as 1. Both caps replace all filters the field had. Both show the tip through
 * ToastManager when input is refused or cut.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.EditText;

import com.taltevo.android.utils.manager.ToastManager;

import java.util.regex.Pattern;

/**
 * Input checks and length limits for text fields.
 */
public class ValidatorUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String s) {
        // The whole text must match: a 1 and ten more digits passes, while a leading "+86" or any
        // space fails.
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isEmail(CharSequence s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /**
     * Length where a CJK character counts 2 and any other character 1.
     */
    public static int getCharacterCount(String s) {
        if (s == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts UTF-16 chars, so a character outside the BMP adds two units; "ab中" gives 1 +
            // 1 + 2 = 4.
            count += isChinese(s.charAt(i)) ? 2 : 1;
        }
        return count;
    }

    private static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // Full-width forms and CJK punctuation count as Chinese too, so a full-width comma counts
        // 2.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Limits the field to max counted by getCharacterCount (CJK counts 2); input past it is
     * refused and the tip shown.
     */
    public static void lengthFilter(final Context context, EditText editText, final int max, final String tip) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the field without the replaced range [dstart, dend) and adds the new
                // text; with max 10 and "abcd中文" (8) in the field, typing "中" makes 10 and passes,
                // and a second one makes 12 and is refused.
                String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
                String added = source.subSequence(start, end).toString();
                // null keeps the input as typed; "" drops all of it, so a paste that would
                // overflow is refused whole rather than cut.
                if (getCharacterCount(kept) + getCharacterCount(added) <= max) {
                    return null;
                }
                ToastManager.show(context, tip);
                return "";
            }
        }});
    }

    /**
     * Limits the field to max characters, each counting 1; input past it is cut and the tip
     * shown.
     */
    public static void lengthFilterIgnoreChineseOrEnglish(final Context context, EditText editText, final int max, final String tip) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when everything fits, otherwise the part that fits or
                // ""; the tip shows whenever anything was cut.
                if (result != null) {
                    ToastManager.show(context, tip);
                }
                return result;
            }
        }});
    }
}
