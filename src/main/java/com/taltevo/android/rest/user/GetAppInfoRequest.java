/*
 * Requests the app information from "/appurl/getAppInfo" with any command object and reads the
 * reply as GetAppInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;

/**
 * 应用信息
 */
public class GetAppInfoRequest extends RestRequestBase {

    public GetAppInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/appurl/getAppInfo");
        setResponseClazz(GetAppInfoRestResponse.class);
    }
}
