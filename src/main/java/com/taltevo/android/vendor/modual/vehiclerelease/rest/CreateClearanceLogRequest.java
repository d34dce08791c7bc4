/*
 * Request object behind VehicleHandler.createNewTask: the constructor binds the command to the
 * createClearanceLog path and names CreateClearanceLogRestResponse as the parse type;
 * onBackgroundResult adds nothing beyond the base call.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;
import com.taltevo.rest.parking.clearance.CreateClearanceLogRestResponse;

public class CreateClearanceLogRequest extends RestRequestBase {

    public CreateClearanceLogRequest(Context context, CreateClearanceLogCommand cmd) {
        super(context, cmd);
        setApi("/clearance/createClearanceLog");
        setResponseClazz(CreateClearanceLogRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
