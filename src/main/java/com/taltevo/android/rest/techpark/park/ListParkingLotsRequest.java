/*
 * Posts a ListParkingLotsCommand and reads the list as ListParkingLotsRestResponse; the community
 * is chosen through the command, and nothing is kept on the request.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;

/**
 * Lists the parking lots of a community at "/techpark/park/listParkingLots".
 */
public class ListParkingLotsRequest extends RestRequestBase {

    public ListParkingLotsRequest(Context context, ListParkingLotsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingLots");
        setResponseClazz(ListParkingLotsRestResponse.class);
    }
}
