/*
 * Holds BottomMenuItemView children that work as tabs, with one selected at a time. On every
 * layout pass it attaches the shared click listener to each item, removes any other child and
 * applies the stored selection again. A click on an item that is not selected moves the selection
 * and then tells the one registered listener the view and its index. Badge counts are read and set
 * by index through the items.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.sdk.widget.MildClickListener;

public class BottomMenuView extends LinearLayout {

    public static final String TAG = "WorkReportBottomMenuView";

    /**
     * Index of the selected child; it starts at 0, so the first item is selected at the first
     * layout.
     */
    public int mSelectedItem;
    /**
     * Only one listener is held; adding another replaces it.
     */
    public OnWorkReportBottomMenuItemClickListener mOnWorkReportBottomMenuItemClickListener;

    public BottomMenuView(Context context) {
        this(context, null);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnWorkReportBottomMenuItemClickListener(
            OnWorkReportBottomMenuItemClickListener onWorkReportBottomMenuItemClickListener) {
        this.mOnWorkReportBottomMenuItemClickListener = onWorkReportBottomMenuItemClickListener;
    }

    /**
     * An index out of range, or a child that is not an item, gives 0.
     */
    public int getSignal(int index) {

        if (index < 0) {
            return 0;
        }

        if (index >= getChildCount()) {
            return 0;
        }

        View child = getChildAt(index);
        if (child instanceof BottomMenuItemView) {
            return ((BottomMenuItemView) child).getSignal();
        }

        return 0;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        final int childCount = getChildCount();

        // Goes from last to first so removing a child does not shift the indexes of children still
        // to be visited.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof BottomMenuItemView) {
                child.setOnClickListener(this.mildClickListener);
            } else {
                removeView(child);
            }
        }

        // Applied again on each layout, so a selection set before the children existed shows once
        // they are laid out.
        setSelectedItem(mSelectedItem);

    }

    public void setSelectedItem(int index) {

        // An index outside the children is ignored and the selection stays as it was.
        if (getChildCount() <= index) {
            return;
        }

        if (index < 0) {
            return;
        }

        // The old item is deselected before the new one is selected; getChildAt returns null when
        // the stored index no longer has a child.
        BottomMenuItemView old_bottomMenuItemView = (BottomMenuItemView) getChildAt(mSelectedItem);
        if (old_bottomMenuItemView != null) {
            old_bottomMenuItemView.setSelected(false);
        }

        BottomMenuItemView bottomMenuItemView = (BottomMenuItemView) getChildAt(index);
        bottomMenuItemView.setSelected(true);

        mSelectedItem = index;

    }

    public void setSignal(int signal, int index) {

        if (index < 0) {
            return;
        }

        if (index >= getChildCount()) {
            return;
        }

        View child = getChildAt(index);
        if (child instanceof BottomMenuItemView) {
            ((BottomMenuItemView) child).setSignal(signal);
        }

    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            int index = indexOfChild(v);
            // Clicking the item that is already selected does nothing and does not call the
            // listener.
            if (mSelectedItem == index) {
                return;
            }

            setSelectedItem(index);

            if (null != mOnWorkReportBottomMenuItemClickListener) {
                mOnWorkReportBottomMenuItemClickListener.onWorkReportBottomMenuItemClick(v, index);
            }
        }
    };

    public interface OnWorkReportBottomMenuItemClickListener {
        void onWorkReportBottomMenuItemClick(View bottomMenuItem, int index);
    }
}
