/*
 * Sends a GetParkingRequestCardConfigCommand and maps the reply to
 * GetParkingRequestCardConfigRestResponse; the settings reach the caller only through that
 * response and are not cached or stored by this class.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;

/**
 * Reads the card application settings of a parking lot at "/techpark/park/getParkingRequestCardConfig".
 */
public class GetParkingRequestCardConfigRequest extends RestRequestBase {

    public GetParkingRequestCardConfigRequest(Context context, GetParkingRequestCardConfigCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getParkingRequestCardConfig");
        setResponseClazz(GetParkingRequestCardConfigRestResponse.class);
    }
}
