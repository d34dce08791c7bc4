/*
 * Inflates a layout holding a text input, a button and an icon into this SearchView, and passes
 * calls through to those three children, mostly to the EditText. Its getEditText gives the base
 * class the field to focus when the action view expands and to clear when it collapses.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Search field for the action bar: a search icon, the text input and a search button.
 */
public class NavigatorSearchView extends SearchView {

    private final EditText mEditText;
    private final TextView mButton;
    private final ImageView mIcon;

    public NavigatorSearchView(Context context) {
        super(context);
        // Inflating with attach set to true makes the layout's views children of this
        // LinearLayout, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.core_navigator_search_view, this, true);
        mEditText = findViewById(R.id.core_search_input);
        mButton = findViewById(R.id.core_search_button);
        mIcon = findViewById(R.id.core_search_icon);
    }

    /**
     * This view as the action bar's collapsible view.
     */
    public NavigatorSearchView getSearchView() {
        return this;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    public Editable getInputText() {
        return mEditText.getText();
    }

    public void setInputText(CharSequence text) {
        mEditText.setText(text);
    }

    /**
     * As with EditText.setSelection, the index must lie within the current text length.
     */
    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public void setQueryHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    /**
     * The listener goes on the EditText, so it gets the keyboard's action key from the input.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    /**
     * Watchers are added to the EditText, not to this layout.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }

    public void showButton(boolean show) {
        // GONE takes the button out of the layout entirely, not just out of sight.
        mButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Tints the search icon.
     */
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        // Only the icon is tinted; the input and the button keep their colours.
        mIcon.setColorFilter(color, mode);
    }
}
