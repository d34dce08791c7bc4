/*
 * Draws an image comment by loading the first attachment's URL into one ImageView. The loading
 * helper is static, so the text-and-image view reuses it unchanged.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.rest.comment.AttachmentDTO;

import java.util.List;

/**
 * A comment of one image.
 */
public class ImgCommentView extends BaseCommentView {

    public ImageView imgComment;

    public ImgCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.comment_view_img, null);
        imgComment = (ImageView) view.findViewById(R.id.img_comment);
        return view;
    }

    @Override
    public void bindView() {
        bindImage(context, imgComment, wrapper.getCommentDTO().getAttachments());
    }

    /**
     * Only the first attachment counts; a null or empty list passes a null URL, and the
     * placeholder drawable is always handed to the loader.
     */
    static void bindImage(Activity context, ImageView imageView, List<AttachmentDTO> attachments) {
        String url = attachments == null || attachments.isEmpty() ? null : attachments.get(0).getContentUrl();
        ForumUtils.loadGlideInto(context, url, imageView, R.drawable.comment_image_placeholder);
    }
}
