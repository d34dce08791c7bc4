/*
 * An EditText that puts a clear icon in its end compound drawable slot whenever it has focus and
 * non-empty text, and empties itself when an up event lands on that icon. updateClear recomputes
 * the icon on every text change and every focus change.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * A text field with a clear button at its end, shown while it has focus and text.
 */
public class CleanableEditText extends AppCompatEditText {

    private Drawable mClear;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClear = ContextCompat.getDrawable(context, R.drawable.core_ic_clear);
        // The icon is 18dp square. Drawables set with setCompoundDrawablesRelative need bounds,
        // and onTouchEvent uses this width as the hit area.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The field has no focus yet, so the icon starts hidden.
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width just inside the end padding: at the left edge in
        // right-to-left layouts, at the right otherwise. For example, in a 300px field with 10px
        // right padding and an 18px icon, taps at x of 272 or more clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingLeft() + mClear.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width())) {
            // Clearing the text triggers the watcher, which removes the icon. The up event is
            // consumed and is not passed to the text view's own handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
