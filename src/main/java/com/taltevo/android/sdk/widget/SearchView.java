/*
 * An abstract LinearLayout used as a collapsible action view. Subclasses supply the EditText
 * through getEditText. Expanding requests focus and shows the keyboard for it; collapsing empties
 * it, drops focus and hides the keyboard, both through SmileyUtils.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.view.CollapsibleActionView;

import com.taltevo.android.sdk.widget.expression.SmileyUtils;

/**
 * A search field that can sit in the action bar: expanding it focuses its text and opens the
 * keyboard, collapsing it clears the text and closes the keyboard.
 */
public abstract class SearchView extends LinearLayout implements CollapsibleActionView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called on every expand and collapse, so it must not return null.
     */
    public abstract EditText getEditText();

    @Override
    public void onActionViewExpanded() {
        getEditText().requestFocus();
        SmileyUtils.showKeyBoard(getContext(), getEditText());
    }

    @Override
    public void onActionViewCollapsed() {
        // The text is cleared before focus goes, so a reopened search starts empty.
        getEditText().setText("");
        getEditText().clearFocus();
        SmileyUtils.hideSoftInput(getContext(), getEditText());
    }
}
