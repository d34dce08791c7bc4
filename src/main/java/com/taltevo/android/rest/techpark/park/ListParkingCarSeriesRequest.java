/*
 * Sends a ListParkingCarSeriesCommand; whether brands or the series of one brand come back depends
 * on that command, and both are read as ListParkingCarSeriesRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;

/**
 * Lists car brands, or the series under a brand at "/techpark/park/listParkingCarSeries".
 */
public class ListParkingCarSeriesRequest extends RestRequestBase {

    public ListParkingCarSeriesRequest(Context context, ListParkingCarSeriesCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingCarSeries");
        setResponseClazz(ListParkingCarSeriesRestResponse.class);
    }
}
