/*
 * Builds the like request for one topic. The liked Post is held in a final field, readable
 * directly or through getPost, and no response class is set.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 点赞帖子. The post rides along for the callback.
 */
public class LikeTopicRequest extends RestRequestBase {

    public final Post post;

    public LikeTopicRequest(Context context, Object command, Post post) {
        super(context, command);
        this.post = post;
        setApi("/forum/likeTopic");
    }

    public Post getPost() {
        return post;
    }
}
