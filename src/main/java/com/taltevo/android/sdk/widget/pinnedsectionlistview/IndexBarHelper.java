/*
 * Manages an index bar and an optional preview view that are not children of the list. The list
 * forwards its measure, layout, draw and touch calls here so these views appear over its rows and
 * react to touches. A touch that starts on the bar is claimed for the rest of the gesture. The bar
 * reports the picked section through filterList, which updates the preview text, marks the preview
 * visible and scrolls the list. The preview draws only until the gesture ends with an up or a
 * cancel.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The side index bar and the letter preview of a sectioned list: the list measures, lays out and
 * draws them over its rows, hands them its touches, and jumps to the section picked.
 */
public class IndexBarHelper implements IndexBarView.IIndexBarFilter {

    private final ListView mListView;
    private IndexBarView mIndexBarView;
    private View mPreviewView;
    /**
     * Separate from whether a bar is set: a hidden bar still exists but neither draws nor takes
     * touches.
     */
    private boolean mIndexBarVisible = true;
    private boolean mPreviewVisible;

    public IndexBarHelper(ListView listView) {
        mListView = listView;
    }

    public void setIndexBarView(IndexBarView indexBarView) {
        mIndexBarView = indexBarView;
        // These views are sized and placed only in the list's measure and layout passes, so a new
        // one needs a fresh layout.
        mListView.requestLayout();
    }

    public void setPreviewView(View previewView) {
        mPreviewView = previewView;
        mListView.requestLayout();
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBarVisible = visible;
        mListView.invalidate();
    }

    private boolean showsIndexBar() {
        return mIndexBarView != null && mIndexBarVisible;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIndexBarView != null) {
            // The width comes from the bar's layout params when they are positive, otherwise 24dp.
            // For example, at density 3.0 with no params the width is 72 px. The height is exactly
            // the list's measured height, so this must run after the list has measured itself.
            int width = mIndexBarView.getLayoutParams() != null && mIndexBarView.getLayoutParams().width > 0
                    ? mIndexBarView.getLayoutParams().width : (int) (mListView.getResources().getDisplayMetrics().density * 24);
            mIndexBarView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mListView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        }
        if (mPreviewView != null) {
            // The preview is measured at most 72dp square, for example 216 px at density 3.0.
            int size = (int) (mListView.getResources().getDisplayMetrics().density * 72);
            mPreviewView.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST));
        }
    }

    public void layout() {
        if (mIndexBarView != null) {
            int right = mListView.getWidth();
            // The bar sits against the list's right edge at full height, in the list's own
            // coordinates.
            mIndexBarView.layout(right - mIndexBarView.getMeasuredWidth(), 0, right, mListView.getHeight());
        }
        if (mPreviewView != null) {
            // The preview is centred in the list. For example, a list 1080 px wide with a 200 px
            // preview gives left 440.
            int left = (mListView.getWidth() - mPreviewView.getMeasuredWidth()) / 2;
            int top = (mListView.getHeight() - mPreviewView.getMeasuredHeight()) / 2;
            mPreviewView.layout(left, top, left + mPreviewView.getMeasuredWidth(), top + mPreviewView.getMeasuredHeight());
        }
    }

    public void draw(Canvas canvas) {
        if (showsIndexBar()) {
            drawChild(canvas, mIndexBarView);
            // The preview draws only together with the bar and only while filterList has marked it
            // visible.
            if (mPreviewVisible && mPreviewView != null) {
                drawChild(canvas, mPreviewView);
            }
        }
    }

    private void drawChild(Canvas canvas, View view) {
        canvas.save();
        // The views are not attached to the list, so their laid-out left and top are applied here
        // by translating the canvas.
        canvas.translate(view.getLeft(), view.getTop());
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * True when the touch belongs to the index bar and was handled by it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!showsIndexBar()) {
            return false;
        }
        // A gesture is claimed only when its down event lands inside the bar.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !mIndexBarView.contains(event.getX(), event.getY())) {
            return false;
        }
        // Events after the down go to the bar only while it reports that it is indexing.
        if (!mIndexBarView.isIndexing() && event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // the bar is laid out in the list's own coordinates, so the event is handed on as it is
        mIndexBarView.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mPreviewVisible = false;
        }
        mListView.invalidate();
        // Returning true keeps the list from scrolling on this event.
        return true;
    }

    @Override
    public void filterList(float sideIndexY, int currentSectionPosition, int sectionValue, String target) {
        if (mPreviewView instanceof TextView) {
            ((TextView) mPreviewView).setText(target);
            // The preview is remeasured at its current size so the new text is laid out without
            // changing its bounds, and then both views are laid out again.
            mPreviewView.measure(View.MeasureSpec.makeMeasureSpec(mPreviewView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mPreviewView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            layout();
        }
        mPreviewVisible = true;
        // sectionValue is used directly as a list position. PinnedSectionListView adds its header
        // count before the value reaches this method.
        mListView.setSelection(sectionValue);
        mListView.invalidate();
    }
}
