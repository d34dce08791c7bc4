/*
 * Sends whatever command it is given to the list endpoint and parses the reply as
 * ListCommentsRestResponse, without checking the command itself.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.ListCommentsRestResponse;

/**
 * 评论列表：一页评论
 */
public class ListCommentsRequest extends RestRequestBase {

    public ListCommentsRequest(Context context, Object command) {
        super(context, command);
        setApi("/comment/listComments");
        setResponseClazz(ListCommentsRestResponse.class);
    }
}
