/*
 * Measures the soft keyboard height from the window's visible frame on every global layout. It
 * reports the height to its observer only when the value changes, and start and close add and
 * remove the layout listener.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures the soft keyboard of an activity: between start and close it watches the visible part
 * of the window and tells its observer the keyboard height (what the window lost at the bottom)
 * and the screen orientation whenever that height changes.
 */
public class KeyboardHeightProvider {

    private final Activity mActivity;
    private KeyboardHeightObserver mObserver;
    /**
     * Starts at -1, which no measured height can equal, so the first layout after creation always
     * reports, even a height of 0.
     */
    private int mKeyboardHeight = -1;
    private boolean mStarted;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decor = mActivity.getWindow().getDecorView();
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int screenHeight = decor.getRootView().getHeight();
            // With a screen height of 2000 and a visible bottom of 1900, height is 100; that is
            // below 2000 / 8 = 250, so it counts as 0.
            int height = screenHeight - visible.bottom;
            // what the navigation bar takes is not the keyboard
            if (height < screenHeight / 8) {
                height = 0;
            }
            if (height != mKeyboardHeight) {
                mKeyboardHeight = height;
                if (mObserver != null) {
                    mObserver.onKeyboardHeightChanged(height, mActivity.getResources().getConfiguration().orientation);
                }
            }
        }
    };

    public KeyboardHeightProvider(Activity activity) {
        mActivity = activity;
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        mObserver = observer;
    }

    /**
     * mStarted keeps repeated start calls from adding the listener twice.
     */
    public void start() {
        if (!mStarted) {
            mStarted = true;
            mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    public void close() {
        if (mStarted) {
            mStarted = false;
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        // close also drops the observer, so a caller that starts again must set the observer again
        // first.
        mObserver = null;
    }
}
