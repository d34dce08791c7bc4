/*
 * Builds a 4x3 grid of key views once in the constructor and leaves it hidden. attachTo points the
 * keys at an EditText and shows the grid. Each key edits that field's Editable directly, so the
 * field's own filters and text listeners still apply to what is typed.
 */
package com.taltevo.android.pay.widget;

import android.app.Activity;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.pay.R;

/**
 * Number pad drawn into the given container. attachTo shows it and sends its keys to that field;
 * hideKeyboard hides it.
 */
public class KeyboardUtil {

    /**
     * The twelve cells are read row by row: digits 1 to 9, then a disabled blank (null), then 0,
     * then the delete key (empty string).
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0", ""};

    private final FrameLayout keyboardLayout;
    private EditText editText;

    public KeyboardUtil(Activity activity, FrameLayout keyboardLayout) {
        this.keyboardLayout = keyboardLayout;

        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        int keyHeight = activity.getResources().getDimensionPixelSize(R.dimen.pay_keyboard_key_height);
        // Four rows of three cells match the twelve entries of KEYS.
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(activity);
            for (int col = 0; col < 3; col++) {
                // row * 3 + col walks KEYS in order; for example, row 3, col 2 is index 11, the
                // delete key.
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(activity);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(22);
                keyView.setBackgroundResource(R.drawable.pay_keyboard_key_bg);
                // A null key leaves an empty, unclickable cell.
                if (key == null) {
                    keyView.setEnabled(false);
                } else if (key.isEmpty()) {
                    keyView.setText(R.string.pay_keyboard_delete);
                    keyView.setTextSize(16);
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete();
                        }
                    });
                } else {
                    keyView.setText(key);
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            input(key);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal columns. The height comes
                // from pay_keyboard_key_height.
                rowLayout.addView(keyView, new LinearLayout.LayoutParams(0, keyHeight, 1));
            }
            rows.addView(rowLayout);
        }
        keyboardLayout.addView(rows);
        // The grid starts hidden, so nothing shows until attachTo is called.
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Only one field is targeted at a time; a later attachTo redirects the keys to the new field.
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
        keyboardLayout.setVisibility(View.VISIBLE);
    }

    public boolean isShowKeyboard() {
        return keyboardLayout.getVisibility() == View.VISIBLE;
    }

    public void hideKeyboard() {
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Keys pressed before any attachTo are ignored.
     */
    private void input(String key) {
        if (editText != null) {
            editText.getText().append(key);
        }
    }

    /**
     * Removes only the last character. On an empty field it does nothing.
     */
    private void delete() {
        if (editText != null) {
            Editable text = editText.getText();
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        }
    }
}
