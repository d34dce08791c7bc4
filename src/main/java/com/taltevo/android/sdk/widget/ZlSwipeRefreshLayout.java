package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout whose "can the content scroll up" test looks at a given child (the list
 * inside nested containers) rather than its direct child.
 */
public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollableChild;

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View child) {
        mScrollableChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollableChild != null) {
            return mScrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
