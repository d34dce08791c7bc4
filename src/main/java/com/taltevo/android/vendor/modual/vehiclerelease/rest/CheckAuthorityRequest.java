/*
 * Request object used by VehicleHandler.checkAuthority: it targets the checkAuthority path and has
 * the response parsed as CheckAuthorityRestResponse; the background hook only defers to the base
 * class.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

public class CheckAuthorityRequest extends RestRequestBase  {
    public CheckAuthorityRequest(Context context, CheckAuthorityCommand cmd) {
        super(context, cmd);
        setApi("/clearance/checkAuthority");
        setResponseClazz(CheckAuthorityRestResponse.class);
    }


    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
    }


}
