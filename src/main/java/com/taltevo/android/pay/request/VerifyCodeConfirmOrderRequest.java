/*
 * Sends the command and parses the answer as ClientConfirmOrderRestResponse. The caller's URL is
 * used whenever it is non-empty.
 */
package com.taltevo.android.pay.request;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.pay.PayCertificate;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;

/**
 * Confirms a business-account payment with the SMS verification code. An empty url sends it to
 * the secure pay host.
 */
public class VerifyCodeConfirmOrderRequest extends RestRequestBase {

    public VerifyCodeConfirmOrderRequest(Context context, String url, Object command) {
        super(context, command);
        // A null or empty url falls back to the PayCertificate pay host plus the fixed
        // clientConfirmOrder path.
        setOriginApi(TextUtils.isEmpty(url) ? PayCertificate.getPayHost(context) + "/order/clientConfirmOrder" : url);
        setResponseClazz(ClientConfirmOrderRestResponse.class);
    }
}
