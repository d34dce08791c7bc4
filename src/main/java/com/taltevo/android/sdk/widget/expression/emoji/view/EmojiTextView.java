/*
 * Adds nothing to AppCompatTextView; the three constructors mirror the view constructors, so it
 * can be created in code, from XML, or with a default style attribute.
 */
package com.taltevo.android.sdk.widget.expression.emoji.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A message text that may hold emoji; the platform's emoji font draws them.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
