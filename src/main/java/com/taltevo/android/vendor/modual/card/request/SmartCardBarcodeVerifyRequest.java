/*
 * Binds a command from the caller to the bar code endpoint. The constructor sets only the API path
 * and the response class, and the base class handles sending and callbacks.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;

/**
 * Verifies a smart card bar code; the reply is parsed as SmartCardBarcodeVerifyRestResponse.
 */
public class SmartCardBarcodeVerifyRequest extends RestRequestBase {

    public SmartCardBarcodeVerifyRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/smartCardBarcodeVerify");
        setResponseClazz(SmartCardBarcodeVerifyRestResponse.class);
    }
}
