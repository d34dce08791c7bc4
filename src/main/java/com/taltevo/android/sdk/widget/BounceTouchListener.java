/*
 * A touch listener for a ScrollView. Once the view can scroll no further in the drag's direction,
 * it moves the scroll view's first child by half the finger's travel instead, capped by
 * setMaxAbsTranslation. The drag's origin is set on ACTION_DOWN, and release or cancel animates
 * the child back to zero over BOUNCE_BACK_MS.
 */
package com.taltevo.android.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Lets a scroll view be pulled past its top or bottom (by at most the maximum translation, with
 * growing resistance) and springs it back when released.
 */
public class BounceTouchListener implements View.OnTouchListener {

    private static final long BOUNCE_BACK_MS = 300;

    private final ScrollView mScrollView;
    private final View mContent;
    /**
     * With the default maximum the pull is not limited.
     */
    private float mMaxAbsTranslation = Float.MAX_VALUE;
    private float mDownY;
    private boolean mDragging;

    public BounceTouchListener(ScrollView scrollView) {
        mScrollView = scrollView;
        // With no child, the scroll view itself is moved.
        mContent = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : scrollView;
    }

    public void setMaxAbsTranslation(int maxAbsTranslation) {
        mMaxAbsTranslation = maxAbsTranslation;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mDragging = false;
                // Returns false so the scroll view still gets the down event and can scroll
                // normally.
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getRawY() - mDownY;
                boolean atTop = !mScrollView.canScrollVertically(-1);
                boolean atBottom = !mScrollView.canScrollVertically(1);
                if ((dy > 0 && atTop) || (dy < 0 && atBottom)) {
                    mDragging = true;
                    float translation = dy / 2f;
                    // For example, a 300px pull down at the top gives 150px, clipped to 100 when
                    // the maximum is 100.
                    translation = Math.max(-mMaxAbsTranslation, Math.min(mMaxAbsTranslation, translation));
                    mContent.setTranslationY(translation);
                    return true;
                }
                // When the finger turns back from an overscroll, the origin moves to the current
                // point and the content snaps back to rest, so normal scrolling resumes from there
                // without a jump.
                if (mDragging) {
                    mDownY = event.getRawY();
                    mContent.setTranslationY(0);
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mContent.getTranslationY() != 0) {
                    mContent.animate().translationY(0).setDuration(BOUNCE_BACK_MS).start();
                }
                // The up event is consumed only when it ended an overscroll drag, so a plain tap
                // still reaches the scroll view.
                boolean consumed = mDragging;
                mDragging = false;
                return consumed;
            default:
                return false;
        }
    }
}
