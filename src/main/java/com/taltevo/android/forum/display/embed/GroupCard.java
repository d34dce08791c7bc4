/*
 * Shows a summary card for a group embedded in a post. bindView parses a GroupCardDTO from the
 * embedded JSON, shows the group's name or, when the name is empty, its description, and loads its
 * avatar with a background colour and default image chosen by the private flag. newView makes the
 * whole card tappable, and the tap reads the dto stored by the last bind.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupCardDTO;

public class GroupCard extends PostView {

    public GroupCardDTO dto;
    public TextView tvContent;
    public NetworkImageView imgPoster;

    public GroupCard(android.app.Activity context, PostHandler handler, byte option) {
        super(context, handler, option);
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), GroupCardDTO.class);
        if (dto == null) {
            return;
        }
        // Visibility is reset on every bind because an earlier bind with an unknown flag may have
        // hidden the poster.
        imgPoster.setVisibility(View.VISIBLE);

        tvContent.setText(Utils.isNullString(dto.getName()) ? dto.getDescription() : dto.getName());

        // Flag 1 and flag 0 each get their own background colour and default avatar; any other
        // value hides the poster.
        if (dto.getPrivateFlag() == 1) {
            RequestManager.applyPortrait(imgPoster, R.color.attention_family_background_7, R.drawable.default_avatar_private_group, dto.getAvatarUrl());
        } else if (dto.getPrivateFlag() == 0) {
            RequestManager.applyPortrait(imgPoster, R.color.attention_family_background_4, R.drawable.default_avatar_forum_community_around, dto.getAvatarUrl());
        } else {
            imgPoster.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_summary, null);
        imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (dto == null) {
                    return;
                }

                // Only flag 0 opens the club detail screen with the group id; taps on a card with
                // flag 1 do nothing.
                if (dto.getPrivateFlag() == 1) {
                } else if (dto.getPrivateFlag() == 0) {
                    ClubDetailActivity.actionActivity(context, dto.getId());
                }
            }
        });

        return view;
    }
}
