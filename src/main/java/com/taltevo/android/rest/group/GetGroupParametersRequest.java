/*
 * Builds the request that fetches group parameters at "/group/getGroupParameters" and parses the
 * reply as GetGroupParametersRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetGroupParametersRestResponse;

/**
 * 取群组参数
 */
public class GetGroupParametersRequest extends RestRequestBase {

    public GetGroupParametersRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/getGroupParameters");
        setResponseClazz(GetGroupParametersRestResponse.class);
    }
}
