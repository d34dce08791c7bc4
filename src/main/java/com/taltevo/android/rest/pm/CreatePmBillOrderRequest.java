/*
 * Places a property bill order at "/pm/createPmBillOrder" from an untyped command, reading the
 * reply as CreatePmBillOrderRestResponse; nothing is cached by this class.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;

/**
 * 物业缴费下单
 */
public class CreatePmBillOrderRequest extends RestRequestBase {

    public CreatePmBillOrderRequest(Context context, Object command) {
        super(context, command);
        setApi("/pm/createPmBillOrder");
        setResponseClazz(CreatePmBillOrderRestResponse.class);
    }
}
