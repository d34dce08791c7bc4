/*
 * Styles a text view as a red badge with centered white text, built from layout attributes.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red round badge with an unread count, or a dot when empty.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5222D"));
        // A radius far larger than the view rounds it fully: a circle when square, a pill when
        // wider.
        background.setCornerRadius(1000);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
