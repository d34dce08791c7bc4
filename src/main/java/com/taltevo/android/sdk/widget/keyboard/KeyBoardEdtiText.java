/*
 * An edit text that holds at most one character on a single centred line, used as one cell of a
 * VerificationCodeView.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One cell of a {@link VerificationCodeView}: a single character, centred.
 */
public class KeyBoardEdtiText extends AppCompatEditText {

    public KeyBoardEdtiText(Context context) {
        this(context, null);
    }

    public KeyBoardEdtiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // LengthFilter(1) trims typed or pasted input so the text never exceeds one character.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
    }
}
