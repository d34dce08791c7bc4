/*
 * Builds the "my topics" request: one page of topics related to the current user at
 * "/forum/listUserRelatedTopics", parsed as its own response class.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListUserRelatedTopicsRestResponse;

/**
 * 我的帖子：一页当前用户相关的帖子
 */
public class ListUserRelatedTopicsRequest extends RestRequestBase {

    public ListUserRelatedTopicsRequest(Context context, Object command) {
        super(context, command);
        setApi("/forum/listUserRelatedTopics");
        setResponseClazz(ListUserRelatedTopicsRestResponse.class);
    }
}
