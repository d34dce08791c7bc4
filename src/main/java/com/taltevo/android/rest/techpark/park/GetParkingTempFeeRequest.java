/*
 * Sends a GetParkingTempFeeCommand and reads the fee answer as GetParkingTempFeeRestResponse; each
 * run asks the server again, since no result is cached here.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;

/**
 * Reads the fee a temporary car owes at "/techpark/park/getParkingTempFee".
 */
public class GetParkingTempFeeRequest extends RestRequestBase {

    public GetParkingTempFeeRequest(Context context, GetParkingTempFeeCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getParkingTempFee");
        setResponseClazz(GetParkingTempFeeRestResponse.class);
    }
}
