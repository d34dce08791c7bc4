/*
 * Wraps an AddPunchPointsCommand as a REST call to the add-punch-points endpoint; no response
 * class is registered for the reply.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;

public class AddPunchPointsRequest extends RestRequestBase {
    public static final String TAG = "AddPunchPointsRequest";

    public AddPunchPointsRequest(Context context, AddPunchPointsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/addPunchPoints");
    }
}
