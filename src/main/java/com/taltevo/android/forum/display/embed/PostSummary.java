/*
 * Displays a forwarded topic embedded in a post as an image and a subject line that opens the
 * topic when tapped. newView inflates the layout and sets the click handler. bindView parses the
 * embedded JSON into dto, which the handler reads at tap time. A tap does nothing until dto is
 * parsed and has both a forum id and a topic id.
 */
package com.taltevo.android.forum.display.embed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ForwardTopicDTO;

public class PostSummary extends PostView {

    public NetworkImageView imgPoster;
    public TextView tvContent;

    /**
     * bindView sets this field, and it stays null before then or when parsing fails; the click
     * handler checks it.
     */
    public ForwardTopicDTO dto;

    public PostSummary(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.embed_summary, null);
        imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (dto != null && dto.getForumId() != null && dto.getTopicId() != null) {
                    PostDetailActivity.actionActivity(context, dto.getForumId(),
                            dto.getTopicId());
                }
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        // If parsing fails, the method returns early and the previous image and text stay as they
        // were.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), ForwardTopicDTO.class);
        if (dto == null) {
            return;
        }
        RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, dto.getContentUrl());
        tvContent.setText(dto.getSubject());
    }

}
