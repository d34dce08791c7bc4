/*
 * Builds the status update for a free-giveaway topic. The affected Post is kept in a final field
 * so the reply handler can update that same object. No response class is set.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 更新闲置赠送帖的状态. The post rides along for the callback.
 */
public class UpdateFreeStuffRequest extends RestRequestBase {

    public final Post post;

    public UpdateFreeStuffRequest(Context context, Object command, Post post) {
        super(context, command);
        this.post = post;
        setApi("/forum/updateFreeStuffStatus");
    }

    public Post getPost() {
        return post;
    }
}
