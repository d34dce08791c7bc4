/*
 * Edit field that limits typed characters to digits and X. On gaining focus it posts a request to
 * bring its whole area on screen, run through the view given to setShowUnderView. With no such
 * view set, focus does nothing extra.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for an identity card number: takes digits and the check letter X only, with the number
 * keyboard. While it has focus it keeps itself visible within the view set by setShowUnderView,
 * so the keyboard does not cover it.
 */
public class KeyboardEditText extends AppCompatEditText {

    private static final String IDENTITY_CARD_CHARS = "0123456789Xx";

    private View mShowUnderView;

    public KeyboardEditText(Context context) {
        this(context, null);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style attribute keeps the normal edit-text look,
        // which a bare super(context, attrs) would not give here.
        super(context, attrs, android.R.attr.editTextStyle);
        // The key listener decides which characters are accepted. setRawInputType then picks the
        // number keyboard without replacing that listener, so X stays allowed.
        setKeyListener(DigitsKeyListener.getInstance(IDENTITY_CARD_CHARS));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setShowUnderView(View view) {
        this.mShowUnderView = view;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && mShowUnderView != null) {
            // Posting defers the request to a later pass of the main message queue, after the
            // current focus handling has finished.
            mShowUnderView.post(new Runnable() {
                @Override
                public void run() {
                    // The rectangle is in this view's own coordinates and covers the whole field.
                    requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()));
                }
            });
        }
    }
}
