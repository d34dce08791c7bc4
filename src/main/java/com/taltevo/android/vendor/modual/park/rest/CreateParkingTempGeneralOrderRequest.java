/*
 * Sends a CreateParkingTempOrderCommand to the temporary order endpoint of the general platform;
 * the constructor fixes both the path and the response type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingTempGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;

/**
 * Creates a temporary car's order on the general order platform at "/techpark/park/createParkingTempGeneralOrder".
 */
public class CreateParkingTempGeneralOrderRequest extends RestRequestBase {

    public CreateParkingTempGeneralOrderRequest(Context context, CreateParkingTempOrderCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/createParkingTempGeneralOrder");
        // The response is declared as CreateParkingTempGeneralOrderRestResponse.
        setResponseClazz(CreateParkingTempGeneralOrderRestResponse.class);
    }
}
