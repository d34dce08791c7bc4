/*
 * Cancels a like on a forum post with no response class set. The Post in the final field is only
 * handed back through getPost and is never read by the request itself.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 取消点赞帖子. The post rides along for the callback.
 */
public class CancelLikeTopicRequest extends RestRequestBase {

    public final Post post;

    public CancelLikeTopicRequest(Context context, Object command, Post post) {
        super(context, command);
        this.post = post;
        setApi("/forum/cancelLikeTopic");
    }

    public Post getPost() {
        return post;
    }
}
