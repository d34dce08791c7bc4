/*
 * Builds the temporary car payment order request from a CreateParkingTempOrderCommand and reads
 * the answer as CreateParkingTempOrderRestResponse; it keeps no state of its own and overrides no
 * callback.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;

/**
 * Creates the payment order of a temporary car at "/techpark/park/createParkingTempOrder".
 */
public class CreateParkingTempOrderRequest extends RestRequestBase {

    public CreateParkingTempOrderRequest(Context context, CreateParkingTempOrderCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/createParkingTempOrder");
        setResponseClazz(CreateParkingTempOrderRestResponse.class);
    }
}
