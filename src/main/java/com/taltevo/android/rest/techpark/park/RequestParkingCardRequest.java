/*
 * Submits a RequestParkingCardCommand to the card application endpoint and reads the reply as
 * RequestParkingCardRestResponse; the class adds no checks of its own before sending.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

/**
 * Applies for a monthly card at "/techpark/park/requestParkingCard".
 */
public class RequestParkingCardRequest extends RestRequestBase {

    public RequestParkingCardRequest(Context context, RequestParkingCardCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/requestParkingCard");
        setResponseClazz(RequestParkingCardRestResponse.class);
    }
}
