/*
 * Wraps a LockParkingCarCommand with its fixed path; like UpdateCarInfoRequest, it names no
 * response class of its own.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.LockParkingCarCommand;

/**
 * Locks or unlocks a car in its parking lot at "/techpark/park/lockParkingCar".
 */
public class LockParkingCarRequest extends RestRequestBase {

    public LockParkingCarRequest(Context context, LockParkingCarCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/lockParkingCar");
    }
}
