/*
 * Shows a post's first attachment as a single sized image that opens a viewer when tapped. The
 * width cap comes from dimens once, in the constructor. bindView sizes the view to the picture
 * within that cap and loads it through ForumUtils.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.rest.forum.AttachmentDTO;

/**
 * hold post_item_img
 */

public class Img extends PostView {
    public RoundedImageView imgPostAttach;
    public int imageMaxWidth;

    public Img(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        imageMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);
    }

    @Override
    public void bindView() {
        // Only the first attachment is used. An empty URL returns without changing the view.
        String url = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (Utils.isEmpty(url)) {
            return;
        }
        ForumUtils.measureBigPictureSize(url, imgPostAttach, imageMaxWidth);

        ForumUtils.loadGlideInto(context, url, imgPostAttach);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_img, null);
        imgPostAttach = (RoundedImageView) view.findViewById(R.id.img_post_attach);

        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read when tapped rather than captured, so the listener created once
                // in newView follows whichever post was bound last.
                String contentUrl = post.getPostDTO().getAttachments().get(0).getContentUrl();
                ForumUtils.viewImages(context, java.util.Collections.singletonList(contentUrl), 0);
            }
        });
        return view;
    }
}
