/*
 * Shows a post's text with its first attachment as one sized image that opens a viewer on tap.
 * bindView sets the content and then shows and loads the image, or hides it when the URL is empty.
 * For a link post, bindView chooses between the post content and the link abstract. newView clamps
 * the text to a line count from resources, and the constructor reads the image width cap once.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;

/**
 * hold post_item_txt_img
 */

public class TxtImg extends PostView {
    public TextView tvPostContent;
    public RoundedImageView imgPostAttach;
    public int imageMaxWidth;

    public TxtImg(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        imageMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);
    }

    @Override
    public void bindView() {
        // Set on every bind; the link branch below may replace or hide it.
        tvPostContent.setText(post.getPostDTO().getContent());
        // Only the first attachment is read.
        String url = post.getPostDTO().getAttachments().get(0).getContentUrl();
        // An empty URL hides the image view, so no picture from an earlier post stays visible.
        if (!Utils.isEmpty(url)) {
            imgPostAttach.setVisibility(View.VISIBLE);

            ForumUtils.measureBigPictureSize(url,imgPostAttach,imageMaxWidth);

            ForumUtils.loadGlideInto(context, url, imgPostAttach);
        } else {
            imgPostAttach.setVisibility(View.GONE);
        }



        // Posts with no embedded app id, or with an id other than 21, keep the text set above, and
        // its visibility is unchanged.
        if (post.getPostDTO().getEmbeddedAppId() != null) {
            //LINK
            if(post.getPostDTO().getEmbeddedAppId().equals(21L)){
                LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

                // Post content comes before the abstract here. Content "hi" with abstract "x"
                // shows "hi", empty content with abstract "x" shows "x", and both empty hides the
                // text.
                if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(post.getPostDTO().getContent());
                } else if (!Utils.isEmpty(linkDTO.getContentAbstract())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(linkDTO.getContentAbstract());
                } else {
                    tvPostContent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        imgPostAttach = (RoundedImageView) view.findViewById(R.id.img_post_attach);

        // The clamp is set once in newView and holds for every bind, whether or not the post is
        // shown in detail.
        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read when tapped, so this listener created once in newView follows
                // whichever post was bound last.
                String contentUrl = post.getPostDTO().getAttachments().get(0).getContentUrl();
                ForumUtils.viewImages(context, java.util.Collections.singletonList(contentUrl), 0);
            }
        });

        return view;
    }
}
