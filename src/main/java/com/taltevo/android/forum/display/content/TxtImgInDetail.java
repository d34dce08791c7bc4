/*
 * Shows a post made of text plus one image. newView inflates the layout, caps the image to a
 * square of maxSize pixels, wires a tap that opens the image viewer, and picks the text style.
 * bindView then fills the text and loads the first attachment's URL into the image, so it relies
 * on the fields that newView has already set.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

public class TxtImgInDetail extends PostView {

    public TextView tvPostContent;
    public AutoFitNetworkImageView imgPostAttach;

    public int maxSize;

    public TxtImgInDetail(Activity context, PostHandler handler, byte inDetail) {
        super(context, handler, inDetail);
        // Read once per instance from a dimension resource; newView uses the same value as both
        // the width cap and the height cap of the image.
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());

        // Only attachment index 0 is used, so the post must carry at least one attachment or
        // get(0) throws.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img_in_detail, null);
        tvPostContent = view.findViewById(R.id.tv_post_content);
        imgPostAttach = (AutoFitNetworkImageView)view.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        // Width and height share one limit, so a wide or tall picture is scaled down until its
        // longer side fits within maxSize.
        imgPostAttach.setImageMaxSize(maxSize, maxSize);
        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The viewer gets a one-item list and start index 0; the URL is read at tap time,
                // so it follows whichever post was bound last.
                ForumUtils.viewImages(context, java.util.Collections.singletonList(
                        post.getPostDTO().getAttachments().get(0).getContentUrl()), 0);
            }
        });
        // The comment list removes and adds its header again when its data changes, which clears
        // the picture; it loads again on the layout asked for here.
        imgPostAttach.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // Outside the detail screen the text gets the smaller gray appearance; inside it gets the
        // larger black one.
        if(!inDetail){
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        }else{
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }

        return view;
    }

}
