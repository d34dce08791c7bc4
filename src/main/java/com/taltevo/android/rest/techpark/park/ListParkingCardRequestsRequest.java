/*
 * Sends a ListParkingCardRequestsCommand and maps the answer to
 * ListParkingCardRequestsRestResponse; which requests are listed is decided entirely by the
 * command and the server.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;

/**
 * Lists the card requests of a plate at "/techpark/park/listParkingCardRequests".
 */
public class ListParkingCardRequestsRequest extends RestRequestBase {

    public ListParkingCardRequestsRequest(Context context, ListParkingCardRequestsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingCardRequests");
        setResponseClazz(ListParkingCardRequestsRestResponse.class);
    }
}
