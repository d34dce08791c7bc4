/*
 * Inflates a text-only layout once and, on each bind, puts the comment's content into its single
 * text view.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A comment of text only.
 */
public class TxtCommentView extends BaseCommentView {

    public TextView tvContent;

    public TxtCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.comment_view_txt, null);
        tvContent = (TextView) view.findViewById(R.id.tv_comment_content);
        return view;
    }

    @Override
    public void bindView() {
        // The content is set as given; a null content leaves the text view empty.
        tvContent.setText(wrapper.getCommentDTO().getContent());
    }
}
