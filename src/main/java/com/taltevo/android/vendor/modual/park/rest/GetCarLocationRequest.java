/*
 * Wraps a GetCarLocationCommand with its path and response type; SearchCarFragment casts each
 * completed response to GetCarLocationRestResponse, so the class set here must match that cast.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetCarLocationRestResponse;

/**
 * Finds where a car stands at "/techpark/park/getCarLocation".
 */
public class GetCarLocationRequest extends RestRequestBase {

    public GetCarLocationRequest(Context context, GetCarLocationCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getCarLocation");
        setResponseClazz(GetCarLocationRestResponse.class);
    }
}
