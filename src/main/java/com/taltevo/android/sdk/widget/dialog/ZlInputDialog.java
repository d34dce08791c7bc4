/*
 * Wraps an AlertDialog.Builder around an EditText placed in a padded frame. Each setter either
 * changes the EditText directly or passes through to the builder, and returns this for chaining.
 * Button listeners are adapted so they receive this wrapper rather than the platform dialog, which
 * lets them call getContent. Builder settings have to be made before show; later ones do not reach
 * the dialog already shown.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that asks for one line of text (a reason, a name): title, hint, starting text, an
 * optional length limit, and cancel/confirm buttons whose listeners read the text with getContent.
 */
public class ZlInputDialog {

    public interface OnButtonClickListener {
        void onClick(ZlInputDialog dialog, int which);
    }

    private final Context mContext;
    private final EditText mEditText;
    private final AlertDialog.Builder mBuilder;

    public ZlInputDialog(Context context) {
        mContext = context;
        mEditText = new EditText(context);
        // Multi-line input, capped at four visible lines.
        mEditText.setSingleLine(false);
        mEditText.setMaxLines(4);
        FrameLayout frame = new FrameLayout(context);
        // 20dp in pixels, for example 40 px at density 2.0, with half that above the field and
        // nothing below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(mEditText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mBuilder = new AlertDialog.Builder(context).setView(frame);
    }

    /**
     * @param cancelable whether back or a touch outside may close it
     * @param maxLength  the most characters taken, 0 for no limit
     */
    public ZlInputDialog(Context context, String title, String hint, String content, boolean cancelable, int maxLength) {
        // Runs the basic constructor first, so the EditText and builder exist before the setters
        // use them.
        this(context);
        setTitle(title);
        setHint(hint);
        setContent(content);
        mBuilder.setCancelable(cancelable);
        // Zero or a negative value leaves input unlimited; with 10, an eleventh typed character is
        // refused. The filter is installed after setContent, so the starting text is not cut by
        // it.
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public ZlInputDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    /**
     * Resolves the resource with the stored context; the other int overloads below work the same
     * way.
     */
    public ZlInputDialog setTitle(int titleRes) {
        return setTitle(mContext.getString(titleRes));
    }

    public ZlInputDialog setHint(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    public ZlInputDialog setHint(int hintRes) {
        return setHint(mContext.getString(hintRes));
    }

    public ZlInputDialog setContent(String content) {
        mEditText.setText(content);
        // For non-null text, the cursor moves to its end, so typing continues after the starting
        // text.
        if (content != null) {
            mEditText.setSelection(mEditText.length());
        }
        return this;
    }

    /**
     * Reads the live EditText, so inside a button listener it returns what the user has typed.
     */
    public String getContent() {
        return mEditText.getText().toString();
    }

    public ZlInputDialog setNegativeButton(String text, OnButtonClickListener listener) {
        mBuilder.setNegativeButton(text, wrap(listener));
        return this;
    }

    public ZlInputDialog setNegativeButton(int textRes, OnButtonClickListener listener) {
        return setNegativeButton(mContext.getString(textRes), listener);
    }

    public ZlInputDialog setPositiveButton(String text, OnButtonClickListener listener) {
        mBuilder.setPositiveButton(text, wrap(listener));
        return this;
    }

    public ZlInputDialog setPositiveButton(int textRes, OnButtonClickListener listener) {
        return setPositiveButton(mContext.getString(textRes), listener);
    }

    /**
     * A null listener stays null, so the builder's button still closes the dialog but calls
     * nothing.
     */
    private DialogInterface.OnClickListener wrap(final OnButtonClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the wrapper instead of the platform dialog, along with the button's which
                // value as the platform gives it.
                listener.onClick(ZlInputDialog.this, which);
            }
        };
    }

    public ZlInputDialog show() {
        // Creates an AlertDialog from the builder's current settings and shows it.
        mBuilder.show();
        return this;
    }
}
