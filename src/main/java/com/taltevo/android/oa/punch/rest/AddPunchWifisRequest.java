/*
 * Wraps an AddPunchWifisCommand as a REST call to the add-punch-Wi-Fis endpoint; no response class
 * is registered for the reply.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;

public class AddPunchWifisRequest extends RestRequestBase {
    public static final String TAG = "AddPunchWifisRequest";

    public AddPunchWifisRequest(Context context, AddPunchWifisCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/addPunchWifis");
    }
}
