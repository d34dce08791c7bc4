/*
 * Tracks one source view and whichever view currently stands in its slot. replace swaps the
 * current view for a target at the same parent index, with the source's layout params. restore
 * swaps the source back in. Both do nothing while the current view has no ViewGroup parent.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place of a source view (same parent, index and layout params) and puts
 * the source back on restore.
 */
public class ViewReplacer {

    private final View mSourceView;
    private View mCurrentView;

    public ViewReplacer(View sourceView) {
        mSourceView = sourceView;
        // Starts with the source in place, so restore does nothing until a replace has happened.
        mCurrentView = sourceView;
    }

    public View getSourceView() {
        return mSourceView;
    }

    public View getCurrentView() {
        return mCurrentView;
    }

    public void replace(int layoutId) {
        ViewGroup parent = parentOf(mCurrentView);
        if (parent == null) {
            return;
        }
        // Inflated against the parent to get fitting layout params but not attached; the view
        // overload below does the attaching.
        replace(LayoutInflater.from(mSourceView.getContext()).inflate(layoutId, parent, false));
    }

    public void replace(View targetView) {
        if (targetView == mCurrentView) {
            return;
        }
        ViewGroup parent = parentOf(mCurrentView);
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentView);
        ViewGroup.LayoutParams params = mSourceView.getLayoutParams();
        // A target still inside another parent is detached first, because a view can have only one
        // parent.
        if (targetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
        }
        // The index was read before this removal, so the target takes the same slot the current
        // view had.
        parent.removeView(mCurrentView);
        if (params != null) {
            parent.addView(targetView, index, params);
        } else {
            parent.addView(targetView, index);
        }
        mCurrentView = targetView;
    }

    public void restore() {
        if (mCurrentView != mSourceView) {
            replace(mSourceView);
        }
    }

    private static ViewGroup parentOf(View view) {
        return view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
    }
}
