/*
 * Keeps one SpannableStringBuilder and the start index of the last appended piece; every styling
 * call covers the text from that index to the current end. Calls must therefore come right after
 * the append they style. A later append moves the start, so earlier pieces keep only the spans
 * already set on them. A setter before the first append does nothing, since the text is still
 * empty.
 */
package com.taltevo.android.oa.salary.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each append starts a piece, and the setters that follow
 * style that last piece.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start of the last piece; stays 0 until the first append.
     */
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        mStart = mBuilder.length();
        // A line break is a piece of its own, so a setter right after appendLine styles only the
        // separator.
        mBuilder.append(System.lineSeparator());
        return this;
    }

    /** A gap of size pixels filled with color (0 for none). */
    public SpanUtils appendSpace(int size, int color) {
        mStart = mBuilder.length();
        // One placeholder character carries the span; SpaceSpan takes over how it is measured and
        // drawn, so the character itself never shows.
        mBuilder.append("<");
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it.
        mBuilder.setSpan(new SpaceSpan(size, color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    /**
     * Returns the builder itself, not a copy, so later appends still change the returned text.
     */
    public SpannableStringBuilder create() {
        return mBuilder;
    }

    private SpanUtils span(Object span) {
        // Android rejects zero-length SPAN_EXCLUSIVE_EXCLUSIVE spans, so an empty piece, such as
        // append("") or no append yet, is left unstyled.
        if (mBuilder.length() > mStart) {
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int width;
        private final Paint paint = new Paint();

        SpaceSpan(int width, int color) {
            this.width = width;
            // A color of 0 has alpha 0, so the gap is drawn but invisible.
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width ignores the paint and text, so the gap keeps its pixel size at any text
            // size; fm is left unchanged, so line height follows the surrounding text.
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint p) {
            // Fills from the top to the bottom of the line, not just the glyph height.
            canvas.drawRect(x, top, x + width, bottom, paint);
        }
    }
}
