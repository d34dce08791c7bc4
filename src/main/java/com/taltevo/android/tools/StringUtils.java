/*
 * Turns server rich text into display text. stripTags flattens HTML into plain text with regular
 * expressions, and transferred marks web addresses as coloured, clickable spans.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * Text helpers for rich text from the server.
 */
public class StringUtils {

    /**
     * Plain text of an HTML fragment: tags dropped, common entities decoded, whitespace runs
     * collapsed. Null stays null.
     */
    public static String stripTags(String html) {
        if (html == null) {
            return null;
        }
        // Line breaks become newlines before every tag is removed, so they survive the strip.
        String text = html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "");
        // &amp; is decoded last, so "&amp;lt;" becomes the literal "&lt;" and not "<".
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        // Newlines are not in this class, so line breaks stay while runs of spaces and tabs
        // collapse to one space.
        return text.replaceAll("[ \\t\\x0B\\f\\r]+", " ").trim();
    }

    /**
     * The text with each web address turned into a link shown in the given colour.
     */
    public static SpannableString transferred(Context context, String text, int colorRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int color = ContextCompat.getColor(context, colorRes);
        Matcher m = Patterns.WEB_URL.matcher(span);
        while (m.find()) {
            String url = m.group();
            if (!url.matches("(?i)^[a-z]+://.*")) {
                url = "http://" + url;
            }
            span.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
