/*
 * Holds the bound wrapper and a lazily built view that is shared by all rebinds of one instance.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

/**
 * The content part of one comment in a comment list; built once per view type by
 * CommentViewController through the (Activity, int) constructor and rebound for each comment.
 */
public abstract class BaseCommentView {

    public final Activity context;
    public final int type;
    public CommentDTOWrapper wrapper;
    public View view;

    public BaseCommentView(Activity context, int type) {
        this.context = context;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Order matters: the wrapper is set and the view built before bindView, because bindView reads
     * both the wrapper and the widgets that newView found.
     */
    public void bindData(CommentDTOWrapper wrapper) {
        this.wrapper = wrapper;
        getView();
        bindView();
    }

    /**
     * Builds the view on first use only; later calls return the same instance.
     */
    public View getView() {
        if (view == null) {
            view = newView();
        }
        return view;
    }

    public abstract View newView();

    public abstract void bindView();
}
