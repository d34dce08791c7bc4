/*
 * Wraps a GetParkingCarLockInfoCommand with a fixed path and GetParkingCarLockInfoRestResponse as
 * its declared reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;

/**
 * Reads the lock state of a car at "/techpark/park/getParkingCarLockInfo".
 */
public class GetParkingCarLockInfoRequest extends RestRequestBase {

    /**
     * Only the command varies between calls.
     */
    public GetParkingCarLockInfoRequest(Context context, GetParkingCarLockInfoCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getParkingCarLockInfo");
        setResponseClazz(GetParkingCarLockInfoRestResponse.class);
    }
}
