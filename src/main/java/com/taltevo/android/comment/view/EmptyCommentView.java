/*
 * Supplies a placeholder that stays GONE, so a row whose view class could not be built takes no
 * space, and binding it does nothing.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

/**
 * Shows nothing: used when the view class of a comment type cannot be built.
 */
public class EmptyCommentView extends BaseCommentView {

    public EmptyCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindView() {
    }
}
