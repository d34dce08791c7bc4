/*
 * Turns moment or comment text into a SpannableString through the shared StringUtils.transferred,
 * always passing the same colour resource for the links.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.SpannableString;

import com.taltevo.android.R;
import com.taltevo.android.tools.StringUtils;

/**
 * Text of moments and comments as shown: web addresses become links.
 */
public class OAAssociatesStringUtils {

    public static SpannableString transferred(Context context, String text) {
        return StringUtils.transferred(context, text, R.color.sdk_color_099);
    }
}
