/*
 * Couples an image view with one EditText. setEditText resets both to hidden, and each tap flips
 * the view's selected state and swaps the field's transformation method to match.
 */
package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An eye button beside a password field: a tap shows or hides the password; it is selected while
 * the password shows.
 */
public class SeePasswordToggleView extends AppCompatImageView implements View.OnClickListener {

    public EditText editText;

    public SeePasswordToggleView(Context context) {
        this(context, null);
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the toggle always listens to its own taps.
        setOnClickListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        setSelected(false);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (editText == null) {
            return;
        }
        // The selected state flips first and the field follows it: selected shows the text,
        // unselected masks it.
        setSelected(!isSelected());
        editText.setTransformationMethod(isSelected()
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the swap.
        editText.setSelection(editText.getText().length());
    }
}
