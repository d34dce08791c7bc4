/*
 * Binds a command built by the caller to the create endpoint. The reply is read only as the base
 * response type, so the caller learns whether the call succeeded.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Creates the order of a repair task; the reply is parsed as RestResponseBase.
 */
public class CreateOrderDetailsRequest extends RestRequestBase {

    public CreateOrderDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/createOrderDetails");
        setResponseClazz(RestResponseBase.class);
    }
}
