/*
 * Wraps a GetParkingCarNumsCommand, setting in the constructor the path and
 * GetParkingCarNumsRestResponse as the declared reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;

/**
 * Counts the cars in a parking lot at "/techpark/park/getParkingCarNums".
 */
public class GetParkingCarNumsRequest extends RestRequestBase {

    /**
     * The context and the command go straight to the base; there are no other settings.
     */
    public GetParkingCarNumsRequest(Context context, GetParkingCarNumsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getParkingCarNums");
        setResponseClazz(GetParkingCarNumsRestResponse.class);
    }
}
