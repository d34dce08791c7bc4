/*
 * Wraps an UpdateCarInfoCommand with a fixed path and, like LockParkingCarRequest, names no
 * response class of its own.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.UpdateCarInfoCommand;

/**
 * Updates brand and series of a verified car at "/techpark/park/updateCarInfo".
 */
public class UpdateCarInfoRequest extends RestRequestBase {

    public UpdateCarInfoRequest(Context context, UpdateCarInfoCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/updateCarInfo");
    }
}
