/*
 * Creates the order for a sign-up; the constructor sets the first-version endpoint and parses the
 * reply as CreateSignupOrderRestResponse, passing the command through.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CreateSignupOrderRestResponse;

/**
 * 创建报名订单
 */
public class CreateSignUpOrderRequest extends RestRequestBase {

    public CreateSignUpOrderRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/createSignupOrder");
        setResponseClazz(CreateSignupOrderRestResponse.class);
    }
}
