/*
 * Fetches details at "/pm/getRequestInfo" with an untyped command and reads the reply as
 * GetRequestInfoRestResponse; no result handling is overridden.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * 取申请的详情
 */
public class GetRequestInfoRequest extends RestRequestBase {

    public GetRequestInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/pm/getRequestInfo");
        setResponseClazz(GetRequestInfoRestResponse.class);
    }
}
