/*
 * Watches layout passes of an activity's content view and compares the visible window height with
 * the tallest height seen so far to tell when the soft keyboard opens or closes. The constructor
 * registers the listener at once, so destroy() must be called to unregister it. The callback set
 * with setKeyBoardListener fires only when the shown state flips, never on every layout pass.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens or closes, from the height of the visible
 * part of its window.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowFlag;
    private int mOriginHeight;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // The first pass, or any taller frame, becomes the baseline; a shrink never lowers it, so
        // the baseline is the height with no keyboard.
        if (mOriginHeight == 0 || visibleHeight > mOriginHeight) {
            mOriginHeight = visibleHeight;
        }
        int keyboardHeight = mOriginHeight - visibleHeight;
        // A drop of more than a quarter of the window is taken for the keyboard.
        boolean show = keyboardHeight > mOriginHeight / 4;
        // Example: baseline 1920, visible 1100 gives 820, above 480, so the keyboard counts as
        // shown.
        if (show != mShowFlag) {
            mShowFlag = show;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
