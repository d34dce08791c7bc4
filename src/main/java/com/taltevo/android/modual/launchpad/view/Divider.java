/*
 * Lazily inflates a divider layout and sizes its inner divider view to full width and a fixed
 * pixel height. The view is built on the first getView call, and setHeight both stores the new
 * height and reapplies it to that inner view.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;

public class Divider {

    public Context mContext;
    public View mView;
    public int mHeight;

    public Divider(Context context, int height) {
        mContext = context;
        mHeight = height;
    }

    private View newView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_divider, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        mView.findViewById(R.id.view_divider).setLayoutParams(layoutParams);
        return mView;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Synchronized so that concurrent first calls inflate only one view; later calls return the
     * cached instance.
     */
    public synchronized View getView() {
        if (mView == null) {
            mView = newView();
        }
        return mView;
    }

    public void setHeight(int height) {
        mHeight = height;
        // Forces inflation so the new height is applied even if no view existed yet.
        getView();

        if (mView != null && mView.findViewById(R.id.view_divider) != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            mView.findViewById(R.id.view_divider).setLayoutParams(layoutParams);
        }
    }
}
