/*
 * Inflates view_punch_scroll and makes it the container's only child. The head rows sit above the
 * content inside one ScrollView, and mMaxMarginTop is the scroll offset at which the head is fully
 * off screen. A ViewTreeObserver listener turns every scroll into the visible head height and
 * reports it to the listener. setMaxMarginTopHeight scrolls to that offset after a delay, while
 * finishScrollHead jumps there at once and then reports onFinish.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;

import java.util.List;

/**
 * The punch timeline: the rows of the day's punches (head) above the punch content. The rows
 * before the current punch are scrolled off the top (maxMarginTop); pulling them back into view
 * expands the head, and the listener hears how far. When the day is finished the listener is told
 * so the finished screen can take over.
 */
public class PunchScrollView {

    public long mOrganizationId;
    public ScrollView mScrollView;
    public LinearLayout mLlHead;
    public LinearLayout mLlContent;
    public FrameLayout mFlStatusArea;
    /**
     * The pixels of head to hide. Until setMaxMarginTopHeight runs it is 0, so isExpand is false
     * and every reported margin is 0.
     */
    public int mMaxMarginTop;
    public OnPunchScrollListener mOnPunchScrollListener;

    public PunchScrollView(Context context, ViewGroup container, long organizationId) {
        mOrganizationId = organizationId;
        View view = LayoutInflater.from(context).inflate(R.layout.view_punch_scroll, container, false);
        mScrollView = view.findViewById(R.id.sv_punch_scroll);
        mLlHead = view.findViewById(R.id.ll_punch_scroll_head);
        mLlContent = view.findViewById(R.id.ll_punch_scroll_content);
        mFlStatusArea = view.findViewById(R.id.fl_punch_status_area);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (mOnPunchScrollListener != null) {
                // Reports the part of the head still on screen. For example, with a maximum of 300
                // and scrollY 100 it reports 200; any scrollY past 300 clamps to 0.
                mOnPunchScrollListener.onMarginTop(Math.max(0, mMaxMarginTop - mScrollView.getScrollY()), mMaxMarginTop);
            }
        });
        // Any earlier children of the container are removed first, so a new instance replaces the
        // old one.
        container.removeAllViews();
        container.addView(view);
    }

    public ViewGroup getContentView() {
        return mLlContent;
    }

    public FrameLayout getPunchStatusAreaContainer() {
        return mFlStatusArea;
    }

    public void addHeadContentViews(List<View> views) {
        // Old rows are cleared so repeated calls do not pile up rows; a null list leaves the head
        // empty.
        mLlHead.removeAllViews();
        if (views != null) {
            for (View view : views) {
                mLlHead.addView(view);
            }
        }
    }

    public int getChildrenCount() {
        return mLlHead.getChildCount();
    }

    /**
     * Null when there is no row at position.
     */
    public View getChildrenView(int position) {
        // getChildAt returns null for a position outside the children.
        return mLlHead.getChildAt(position);
    }

    /**
     * The content fills the screen below the current row.
     */
    public void setLayoutHeight(int layoutHeight) {
        // Sets only a minimum height, so content that is taller still grows.
        mLlContent.setMinimumHeight(layoutHeight);
    }

    public void setContentMarginTopHeight(int marginTop) {
        // The cast assumes the content's layout params are LinearLayout's. Setting them back is
        // what applies the new margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlContent.getLayoutParams();
        lp.topMargin = marginTop;
        mLlContent.setLayoutParams(lp);
    }

    /**
     * After delay ms, scrolls the rows above the current one (maxMarginTop px) off the top;
     * smoothly when smoothDelay is above 0, after that many more ms.
     */
    public void setMaxMarginTopHeight(int maxMarginTop, long delay, long smoothDelay) {
        // The offset is stored immediately, but the scroll waits. The posted code reads the field
        // when it runs, so the value from a later call wins.
        mMaxMarginTop = maxMarginTop;
        // Example: delay 100 with smoothDelay 200 starts a smooth scroll at 300 ms, while
        // smoothDelay 0 jumps at 100 ms.
        mScrollView.postDelayed(() -> {
            if (smoothDelay > 0) {
                mScrollView.smoothScrollTo(0, mMaxMarginTop);
            } else {
                mScrollView.scrollTo(0, mMaxMarginTop);
            }
        }, delay + smoothDelay);
    }

    /**
     * Whether rows above the current one are pulled into view.
     */
    public boolean isExpand() {
        // Any scroll position above the head's hidden offset counts as expanded.
        return mScrollView.getScrollY() < mMaxMarginTop;
    }

    /**
     * The day is finished: the head is scrolled away and the listener takes over.
     */
    public void finishScrollHead() {
        // Unlike setMaxMarginTopHeight, this scroll is not delayed, so the head is already gone
        // when onFinish runs.
        mScrollView.scrollTo(0, mMaxMarginTop);
        if (mOnPunchScrollListener != null) {
            mOnPunchScrollListener.onFinish();
        }
    }

    public void setOnPunchScrollListener(OnPunchScrollListener listener) {
        mOnPunchScrollListener = listener;
    }

    public interface OnPunchScrollListener {
        void onFinish();

        void onMarginTop(int marginTop, int maxMarginTop);
    }
}
