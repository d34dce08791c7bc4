/*
 * Shows a post's text, clamped to a line count from resources and ellipsized at the end. bindView
 * first shows the content or clears it, then adjusts by embedded app id. An id of 14 hides the
 * text. For a link, the parsed abstract replaces the content when it is not empty, and the view is
 * hidden when both are empty.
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
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * hold post_item_txt
 */

public class Txt extends PostView {
    public TextView tvPostContent;

    public Txt(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public void bindView() {
        if (!Utils.isEmpty(post.getPostDTO().getContent())) {
            tvPostContent.setVisibility(View.VISIBLE);
            tvPostContent.setText(post.getPostDTO().getContent());
        } else {
            // Empty content clears text left over from a reused view; visibility keeps its
            // previous state.
            tvPostContent.setText("");
        }

        if (post.getPostDTO().getEmbeddedAppId() != null) {
            if(post.getPostDTO().getEmbeddedAppId().equals(14L)){
                tvPostContent.setVisibility(View.GONE);
            }else if(post.getPostDTO().getEmbeddedAppId().equals(21L)){//LINK

                LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);

                if (!Utils.isEmpty(linkDTO.getContentAbstract()) || !Utils.isEmpty(post.getPostDTO().getContent())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    // When both are set, the abstract replaces the content. With only content, the
                    // text set above stays.
                    if (!Utils.isEmpty(linkDTO.getContentAbstract())) {
                        tvPostContent.setText(linkDTO.getContentAbstract());
                    }
                } else {
                    tvPostContent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt, null);
        // The layout's root is the TextView itself.
        tvPostContent = (TextView) view;
        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        return view;
    }
}
