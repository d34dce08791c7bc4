/*
 * GoodsInfoFragment sends this with a command of task, owner and namespace ids. The path and
 * response class are fixed here, and the caller adds only the callback.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;

/**
 * Gets the order of a repair task; the reply is parsed as GetOrderDetailsRestResponse.
 */
public class GetOrderDetailsRequest extends RestRequestBase {

    public GetOrderDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/getOrderDetails");
        setResponseClazz(GetOrderDetailsRestResponse.class);
    }
}
