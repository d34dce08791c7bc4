/*
 * Creates a monthly card recharge order from a CreateParkingRechargeOrderCommand and maps the
 * reply to CreateParkingRechargeOrderRestResponse; the class only configures the request, and
 * anything done with the returned order happens in the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;

/**
 * Creates a monthly card recharge order at "/techpark/park/createParkingRechargeOrder".
 */
public class CreateParkingRechargeOrderRequest extends RestRequestBase {

    public CreateParkingRechargeOrderRequest(Context context, CreateParkingRechargeOrderCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/createParkingRechargeOrder");
        setResponseClazz(CreateParkingRechargeOrderRestResponse.class);
    }
}
