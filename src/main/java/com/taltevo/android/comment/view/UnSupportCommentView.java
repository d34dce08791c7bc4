/*
 * Inflates a fixed notice layout once; bindView sets nothing, because the notice does not depend
 * on the comment.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;

/**
 * A comment this version cannot show (several images, an unknown attachment): a fixed notice.
 */
public class UnSupportCommentView extends BaseCommentView {

    public UnSupportCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        // No widget is looked up, since nothing in the layout changes per comment.
        return View.inflate(context, R.layout.comment_view_unsupport, null);
    }

    @Override
    public void bindView() {
    }
}
