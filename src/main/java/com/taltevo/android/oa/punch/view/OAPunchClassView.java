/*
 * A text view built from layout XML through the two-argument constructor; setTitle shows a shift
 * title and shows null as empty text.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label of the shift (time rule) a group of punch rows belongs to.
 */
public class OAPunchClassView extends AppCompatTextView {

    public OAPunchClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title == null ? "" : title);
    }
}
