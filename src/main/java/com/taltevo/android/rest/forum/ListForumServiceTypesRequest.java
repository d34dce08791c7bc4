/*
 * Builds the request that lists the forum's service types at "/forum/listForumServiceTypes" and
 * sets the response class used to parse the reply.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;

/**
 * 列出论坛服务类型
 */
public class ListForumServiceTypesRequest extends RestRequestBase {

    public ListForumServiceTypesRequest(Context context, Object command) {
        super(context, command);
        setApi("/forum/listForumServiceTypes");
        setResponseClazz(ListForumServiceTypesRestResponse.class);
    }
}
