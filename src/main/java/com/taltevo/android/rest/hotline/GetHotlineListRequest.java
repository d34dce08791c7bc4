/*
 * Builds the request that lists service hotlines at "/servicehotline/getHotlineList" and parses
 * the reply as GetHotlineListRestResponse.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;

/**
 * 服务热线列表
 */
public class GetHotlineListRequest extends RestRequestBase {

    public GetHotlineListRequest(Context context, Object command) {
        super(context, command);
        setApi("/servicehotline/getHotlineList");
        setResponseClazz(GetHotlineListRestResponse.class);
    }
}
