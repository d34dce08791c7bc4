/*
 * Drives a custom key pad over a list of single-character cells. The constructor hooks the touch
 * of each cell so that the pad shows instead of the system keyboard, and layoutKeys builds the key
 * views. Each key press goes through input or delete, which edit the cells, rebuild the keys only
 * when the plate turns empty or non-empty, and report the whole plate to the listener. The plate
 * is always read back by joining the cells, so the cells must fill from the front with no gaps.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;

import java.util.List;

/**
 * Plate number keyboard: fills the one-character cells of a plate, one key at a time. The first
 * cell takes a province abbreviation, the others letters and digits. The keys are laid out in the
 * keyboard view; touching a cell shows the keyboard instead of the system one.
 */
public class KeyboardNumberUtil {

    /**
     * 31 keys; with the delete key that layoutKeys appends, that makes 32, laid out in rows of 10,
     * 10, 10 and 2.
     */
    private static final String[] PROVINCES = {
            "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏",
            "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂",
            "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};
    /**
     * 38 keys plus the delete key give rows of 10, 10, 10 and 9.
     */
    private static final String[] LETTERS_DIGITS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S",
            "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C",
            "V", "B", "N", "M", "学", "警", "港", "澳"};
    /**
     * Label of the extra last key; the click handler compares against it to tell deleting from
     * typing.
     */
    private static final String DELETE = "\u232b";
    private static final int KEYS_PER_ROW = 10;

    /**
     * Told of the plate each time a key changed it.
     */
    public interface OnCodeFinishListener {
        void onCodeFinishComplete(String code);
    }

    private final Activity mActivity;
    private final NumberKeyboardView mKeyboardView;
    private final List<KeyBoardEdtiText> mEditTexts;
    private OnCodeFinishListener mListener;
    /**
     * Which key set is on the pad; once the pad has children, layoutKeys rebuilds only when the
     * wanted set differs from this one.
     */
    private boolean mProvinceKeys;

    public KeyboardNumberUtil(Activity activity, NumberKeyboardView keyboardView, List<KeyBoardEdtiText> editTexts) {
        this.mActivity = activity;
        this.mKeyboardView = keyboardView;
        this.mEditTexts = editTexts;
        for (KeyBoardEdtiText editText : editTexts) {
            // Stops focus from opening the system keyboard, so only this pad types into the cells.
            editText.setShowSoftInputOnFocus(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On finger up the system keyboard is hidden and the pad is shown; returning
                    // false lets the cell still handle the touch and take focus as usual.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hideInputMethod(mActivity, v);
                        showKeyboard();
                    }
                    return false;
                }
            });
        }
        layoutKeys(length() == 0);
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.mListener = listener;
    }

    /**
     * Puts the text into the cells, one character each; extra characters are dropped.
     */
    public void setText(String text) {
        // Cell i gets character i or nothing: "AB12" into seven cells fills four and empties
        // three, and null empties them all.
        for (int i = 0; i < mEditTexts.size(); i++) {
            mEditTexts.get(i).setText(text != null && i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        layoutKeys(length() == 0);
        // The listener hears the new plate even when it did not change.
        notifyListener();
    }

    public boolean isShow() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        // Keys are laid out again before showing, so the pad opens on provinces exactly when the
        // plate is empty.
        layoutKeys(length() == 0);
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Hides the system keyboard that the view's window holds.
     */
    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The plate as typed so far.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (KeyBoardEdtiText editText : mEditTexts) {
            sb.append(editText.getText() == null ? "" : editText.getText().toString());
        }
        return sb.toString();
    }

    private int length() {
        return toString().length();
    }

    private void input(String key) {
        // The next character goes into the cell at the current length, so with "AB" typed it goes
        // to index 2. When every cell is full, the key is dropped, yet the listener is still told.
        int index = length();
        if (index < mEditTexts.size()) {
            mEditTexts.get(index).setText(key);
        }
        layoutKeys(length() == 0);
        notifyListener();
    }

    private void delete() {
        // Clears the last filled cell; on an empty plate the index is -1, and nothing changes
        // apart from the notification.
        int index = length() - 1;
        if (index >= 0) {
            mEditTexts.get(index).setText("");
        }
        layoutKeys(length() == 0);
        notifyListener();
    }

    private void notifyListener() {
        if (mListener != null) {
            // Called after every change, not only once all cells are full.
            mListener.onCodeFinishComplete(toString());
        }
    }

    /**
     * Lays out province keys while the plate is empty, else letter and digit keys.
     */
    private void layoutKeys(boolean provinces) {
        ViewGroup container = mKeyboardView;
        // Skips the rebuild while the current keys already match, so typing the second and later
        // characters reuses the same views.
        if (container.getChildCount() > 0 && provinces == mProvinceKeys) {
            return;
        }
        mProvinceKeys = provinces;
        container.removeAllViews();
        LinearLayout rows = new LinearLayout(mActivity);
        rows.setOrientation(LinearLayout.VERTICAL);
        String[] keys = provinces ? PROVINCES : LETTERS_DIGITS;
        // 44 dp in pixels: at density 2.0 each key is 88 pixels high, and the cast drops any
        // fraction.
        int keyHeight = (int) (44 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        // Runs one step past the last key, and that extra step adds the delete key.
        for (int i = 0; i <= keys.length; i++) {
            // A new row starts at every tenth key, so i = 0, 10, 20 and 30 each open one.
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(mActivity);
                rows.addView(row);
            }
            final String key = i < keys.length ? keys[i] : DELETE;
            TextView keyView = new TextView(mActivity);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(18);
            keyView.setText(key);
            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DELETE.equals(key)) {
                        delete();
                    } else {
                        input(key);
                    }
                }
            });
            // Zero width with weight 1 makes the keys of a row share its width equally; the last
            // row of the province pad holds two keys, each half as wide as the row.
            row.addView(keyView, new LinearLayout.LayoutParams(0, keyHeight, 1));
        }
        container.addView(rows);
    }
}
