/*
 * Sends the command to a full URL set with setOriginApi rather than to a path, and parses the
 * answer as QueryOrderPaymentStatusRestResponse. It adds no result handling of its own.
 */
package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;

/**
 * Queries whether an order has been paid, at the status URL of the chosen pay method.
 */
public class QueryOrderPaymentStatusRequest extends RestRequestBase {

    public QueryOrderPaymentStatusRequest(Context context, String url, Object command) {
        super(context, command);
        setOriginApi(url);
        setResponseClazz(QueryOrderPaymentStatusRestResponse.class);
    }
}
