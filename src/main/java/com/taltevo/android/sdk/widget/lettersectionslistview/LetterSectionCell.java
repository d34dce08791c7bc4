/*
 * A fixed-size cell, 54dp wide and 64dp tall, showing one centred letter in 20sp text, upper-cased
 * when it is set.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The header of a letter section: the letter, in a narrow cell drawn left of the section's rows.
 */
public class LetterSectionCell extends FrameLayout {

    private final TextView mTextView;

    public LetterSectionCell(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // When the cell is used as a section header, LetterSectionsListView reads these sizes, so
        // the pinned header stays 54 by 64dp instead of spanning the list.
        setLayoutParams(new LayoutParams((int) (54 * density), (int) (64 * density)));
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTextView.setTextColor(Color.parseColor("#4A90E2"));
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLetter(String letter) {
        // A null letter shows empty text; toUpperCase uses the default locale.
        mTextView.setText(letter == null ? "" : letter.toUpperCase());
    }
}
