/*
 * Builds the request for the number of broadcasts still allowed today; the reply is parsed as
 * GetRemainBroadcastCountRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;

/**
 * 取今日剩余广播次数
 */
public class GetRemainBroadcastCountRequest extends RestRequestBase {

    public GetRemainBroadcastCountRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/getRemainBroadcastCount");
        setResponseClazz(GetRemainBroadcastCountRestResponse.class);
    }
}
