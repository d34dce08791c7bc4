/*
 * Creates a sign-up order through the V2 endpoint, whose reply is parsed as
 * CreateSignupOrderV2RestResponse rather than the first version's response type.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CreateSignupOrderV2RestResponse;

/**
 * 创建报名订单
 */
public class CreateSignUpOrderV2Request extends RestRequestBase {

    public CreateSignUpOrderV2Request(Context context, Object command) {
        super(context, command);
        setApi("/activity/createSignupOrderV2");
        setResponseClazz(CreateSignupOrderV2RestResponse.class);
    }
}
