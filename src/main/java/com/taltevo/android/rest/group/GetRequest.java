/*
 * Fetches one group's details. After the reply is parsed in the background, the returned group is
 * written to the group cache, so later cache reads see the fresh data.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetRestResponse;

/**
 * 取群组详情，结果写入群组缓存
 */
public class GetRequest extends RestRequestBase {

    public GetRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/get");
        setResponseClazz(GetRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        GetRestResponse restResponse = (GetRestResponse) getRestResponse();
        // The write is skipped when the response or its body is null, so a failed or empty reply
        // never blanks the cached group.
        if (restResponse != null && restResponse.getResponse() != null) {
            GroupCacheSupport.update(getContext(), restResponse.getResponse());
        }
    }
}
