/*
 * Sends the caller's command to the fixed path /aclink/getDynamicPwd. The reply is read as a
 * StringRestResponse, so the password arrives as one plain string.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Fetches the dynamic password a third-party device shows for configuration.
 */
public class GetDynamicPwdRequest extends RestRequestBase {

    public GetDynamicPwdRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/getDynamicPwd");
        setResponseClazz(StringRestResponse.class);
    }
}
