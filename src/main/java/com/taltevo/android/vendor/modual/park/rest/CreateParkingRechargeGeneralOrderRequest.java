/*
 * Sends a CreateParkingRechargeOrderCommand to the general order endpoint; the constructor fixes
 * both the path and the response type, so callers supply only the command.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;

/**
 * Creates a monthly card recharge order on the general order platform at "/techpark/park/createParkingRechargeGeneralOrder".
 */
public class CreateParkingRechargeGeneralOrderRequest extends RestRequestBase {

    public CreateParkingRechargeGeneralOrderRequest(Context context, CreateParkingRechargeOrderCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/createParkingRechargeGeneralOrder");
        // Completed responses are declared as CreateParkingRechargeGeneralOrderRestResponse rather
        // than the plain RestResponseBase.
        setResponseClazz(CreateParkingRechargeGeneralOrderRestResponse.class);
    }
}
