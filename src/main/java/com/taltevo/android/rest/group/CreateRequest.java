/*
 * Creates a group. When the parsed reply arrives in the background, the new group is written to
 * the group cache, so cached group lists include it without another fetch.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.CreateRestResponse;

/**
 * 创建群组，成功后新群组写入群组缓存
 */
public class CreateRequest extends RestRequestBase {

    public CreateRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/create");
        setResponseClazz(CreateRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        CreateRestResponse restResponse = (CreateRestResponse) getRestResponse();
        // The cache is touched only when both the parsed response and its body exist; a reply
        // without a group leaves the cache as it was.
        if (restResponse != null && restResponse.getResponse() != null) {
            GroupCacheSupport.update(getContext(), restResponse.getResponse());
        }
    }
}
