/*
 * Builds the request that lists the user's public groups and parses the reply as
 * ListPublicGroupsRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

/**
 * 列出用户加入的公开群组
 */
public class ListPublicGroupsRequest extends RestRequestBase {

    public ListPublicGroupsRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/listPublicGroups");
        setResponseClazz(ListPublicGroupsRestResponse.class);
    }
}
