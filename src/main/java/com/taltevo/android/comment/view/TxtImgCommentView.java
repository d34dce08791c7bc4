/*
 * Shows the content text and the first attachment's image; both are set again on every bind
 * because the view is reused across comments.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A comment of text and one image.
 */
public class TxtImgCommentView extends BaseCommentView {

    public TextView tvContent;
    public ImageView imgComment;

    public TxtImgCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.comment_view_txt_img, null);
        tvContent = (TextView) view.findViewById(R.id.tv_comment_content);
        imgComment = (ImageView) view.findViewById(R.id.img_comment);
        return view;
    }

    @Override
    public void bindView() {
        tvContent.setText(wrapper.getCommentDTO().getContent());
        // Shares ImgCommentView's loader, so the first-attachment rule and the placeholder are the
        // same in both views.
        ImgCommentView.bindImage(context, imgComment, wrapper.getCommentDTO().getAttachments());
    }
}
