/*
 * Base for the form parts: a subclass supplies createView, and callers go through getView, which
 * builds the view at most once per instance and then returns the same one. onDestroy drops only
 * the activity, so mActivity is null afterwards while the parent and the built view stay
 * referenced.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of the create-task form: builds its view once, inside the given parent, and lets go of
 * the activity when the screen is destroyed.
 */
public abstract class BaseCreateTaskView {
    public Activity mActivity;
    public ViewGroup mParent;
    private View mView;

    public BaseCreateTaskView(Activity activity, ViewGroup parent) {
        this.mActivity = activity;
        this.mParent = parent;
    }

    public abstract View createView();

    /** The view of this part, built on the first call. */
    public View getView() {
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    public void onDestroy() {
        mActivity = null;
    }
}
