/*
 * Builds the status update for a lost-and-found topic. It carries the affected Post in a final
 * field for the reply handler, and no response class is set.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 更新失物招领帖的状态. The post rides along for the callback.
 */
public class UpdateLostAndFoundRequest extends RestRequestBase {

    public final Post post;

    public UpdateLostAndFoundRequest(Context context, Object command, Post post) {
        super(context, command);
        this.post = post;
        setApi("/forum/updateLostAndFoundStatus");
    }

    public Post getPost() {
        return post;
    }
}
