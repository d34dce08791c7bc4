/*
 * Registers itself in the constructor as a TextWatcher on every given view. After any one field
 * changes, it rechecks all of them and reports a single boolean to the listener.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches a set of text fields and tells the listener, on every change, whether all of them are
 * filled (ignoring surrounding blanks).
 */
public class TextCheckUtils implements TextWatcher {
    private final TextView[] mViews;
    private OnCompleteListener mListener;

    public TextCheckUtils(TextView... views) {
        mViews = views;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before a listener is set are ignored, and the listener is not told the
        // current state when registered, so it hears nothing until the next change.
        if (mListener == null) {
            return;
        }
        for (TextView view : mViews) {
            // Whitespace-only text counts as empty, and the first empty field reports false and
            // stops the loop.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                mListener.isComplete(false);
                return;
            }
        }
        mListener.isComplete(true);
    }

    public interface OnCompleteListener {
        void isComplete(boolean isComplete);
    }
}
