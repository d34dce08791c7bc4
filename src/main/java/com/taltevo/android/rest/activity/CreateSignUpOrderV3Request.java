/*
 * Creates a sign-up order through the V3 endpoint; unlike V1 and V2, it sets no response class of
 * its own.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 创建报名订单
 */
public class CreateSignUpOrderV3Request extends RestRequestBase {

    public CreateSignUpOrderV3Request(Context context, Object command) {
        super(context, command);
        setApi("/activity/createSignupOrderV3");
    }
}
