/*
 * Wraps a ListParkingCarVerificationsCommand with a fixed path and the
 * ListParkingCarVerificationsRestResponse reply type; DeleteCarVerificationRequest removes single
 * records from the same set.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;

/**
 * Lists the user's plate verifications at "/techpark/park/listParkingCarVerifications".
 */
public class ListParkingCarVerificationsRequest extends RestRequestBase {

    /**
     * The context and the command pass straight to the base constructor.
     */
    public ListParkingCarVerificationsRequest(Context context, ListParkingCarVerificationsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingCarVerifications");
        setResponseClazz(ListParkingCarVerificationsRestResponse.class);
    }
}
