/*
 * Takes a full URL through setOriginApi rather than a path through setApi. The command is sent as
 * given, and the answer is parsed as PayOrderRestResponse.
 */
package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;

/**
 * Places the payment of an order at the order commit URL that came with the pre-order.
 */
public class PayOrderRequest extends RestRequestBase {

    public PayOrderRequest(Context context, String url, Object command) {
        super(context, command);
        setOriginApi(url);
        setResponseClazz(PayOrderRestResponse.class);
    }
}
