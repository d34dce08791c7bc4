/*
 * Builds, in its constructor, a horizontal row of CELL_COUNT one-character cells that share the
 * width equally with a 3dp margin on every side, and keeps them in screen order in the list that
 * getListEditText returns. setOnEtLoadEndListener posts the listener call to the view's queue, so
 * the callback runs after the current work on the UI thread.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of one-character cells for a licence plate (8 cells: the province, the city letter and up
 * to six more). Once the cells exist, the load-end listener is told, so a keyboard helper can be
 * tied to them.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnEtLoadEndListener {
        void onLoadEnd();
    }

    public static final int CELL_COUNT = 8;

    /**
     * Holds the cells in the same order as on screen, left to right; getListEditText returns this
     * list itself.
     */
    private final ArrayList<KeyBoardEdtiText> mListEditText = new ArrayList<>();
    private OnEtLoadEndListener mOnEtLoadEndListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CELL_COUNT; i++) {
            KeyBoardEdtiText cell = new KeyBoardEdtiText(context);
            // Width 0 with weight 1 gives every cell an equal share of the row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, margin, margin, margin);
            addView(cell, lp);
            mListEditText.add(cell);
        }
    }

    public ArrayList<KeyBoardEdtiText> getListEditText() {
        return mListEditText;
    }

    /**
     * The cells already exist, so the listener is told at once (after the current layout pass).
     */
    public void setOnEtLoadEndListener(final OnEtLoadEndListener listener) {
        mOnEtLoadEndListener = listener;
        // The field is read inside run, so if a listener is set again before the post runs, both
        // posts call the latest listener.
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnEtLoadEndListener != null) {
                    mOnEtLoadEndListener.onLoadEnd();
                }
            }
        });
    }
}
