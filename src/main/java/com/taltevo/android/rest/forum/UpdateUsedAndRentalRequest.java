/*
 * Builds the status update for a second-hand sale or rental topic. The affected Post is held in a
 * final field for whoever handles the reply, and no response class is set.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 更新二手租售帖的状态. The post rides along for the callback.
 */
public class UpdateUsedAndRentalRequest extends RestRequestBase {

    public final Post post;

    public UpdateUsedAndRentalRequest(Context context, Object command, Post post) {
        super(context, command);
        this.post = post;
        setApi("/forum/updateUsedAndRentalStatus");
    }

    public Post getPost() {
        return post;
    }
}
