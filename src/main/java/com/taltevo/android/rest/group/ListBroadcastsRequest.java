/*
 * Builds the request that lists a group's broadcasts and parses the reply as
 * ListBroadcastsRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

/**
 * 列出群广播
 */
public class ListBroadcastsRequest extends RestRequestBase {

    public ListBroadcastsRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/listBroadcasts");
        setResponseClazz(ListBroadcastsRestResponse.class);
    }
}
