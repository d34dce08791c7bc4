/*
 * Requests the forum topic filter options at "/ui/forum/getTopicQueryFilters" and reads them as
 * ForumGetTopicQueryFiltersRestResponse; the command is untyped.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;

/**
 * 帖子筛选条件
 */
public class GetTopicQueryFiltersRequest extends RestRequestBase {

    public GetTopicQueryFiltersRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/forum/getTopicQueryFilters");
        setResponseClazz(ForumGetTopicQueryFiltersRestResponse.class);
    }
}
