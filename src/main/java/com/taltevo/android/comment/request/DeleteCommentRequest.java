/*
 * Sends the given command to the comment delete endpoint; unlike the add and list requests, it
 * names no response class.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 删除评论
 */
public class DeleteCommentRequest extends RestRequestBase {

    public DeleteCommentRequest(Context context, Object command) {
        super(context, command);
        setApi("/comment/deleteComment");
    }
}
