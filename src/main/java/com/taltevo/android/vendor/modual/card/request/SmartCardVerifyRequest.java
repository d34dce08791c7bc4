/*
 * Binds a command from the caller to the QR code endpoint. The constructor sets only the path and
 * the response class, and the base class does the rest.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

/**
 * Verifies a smart card QR code; the reply is parsed as SmartCardVerifyRestResponse.
 */
public class SmartCardVerifyRequest extends RestRequestBase {

    public SmartCardVerifyRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/smartCardVerify");
        setResponseClazz(SmartCardVerifyRestResponse.class);
    }
}
