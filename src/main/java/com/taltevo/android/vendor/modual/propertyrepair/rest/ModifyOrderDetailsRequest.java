/*
 * Counterpart of the create request for an existing order, with the same shape of command in and
 * base response out; only the endpoint path differs.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Modifies the order of a repair task; the reply is parsed as RestResponseBase.
 */
public class ModifyOrderDetailsRequest extends RestRequestBase {

    public ModifyOrderDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/modifyOrderDetails");
        setResponseClazz(RestResponseBase.class);
    }
}
