/*
 * Wraps a CircleImageView sized to fill its container and loads a group's avatar into it through
 * RequestManager. Callers put getView() into their row layout and call setAvatarUrl whenever the
 * row's group changes.
 */
package com.taltevo.android.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupDTO;

/**
 * The round avatar of a session (a group chat) in a list row.
 */
public class SessionAvatarView {

    private final CircleImageView imageView;

    public SessionAvatarView(Context context, ViewGroup parent) {
        imageView = new CircleImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getView() {
        return imageView;
    }

    public void setAvatarUrl(GroupDTO dto) {
        // A null dto hands RequestManager a null URL, with user_avatar_icon as the drawable passed
        // alongside it.
        RequestManager.applyPortrait(imageView, R.drawable.user_avatar_icon, dto == null ? null : dto.getAvatarUrl());
    }
}
