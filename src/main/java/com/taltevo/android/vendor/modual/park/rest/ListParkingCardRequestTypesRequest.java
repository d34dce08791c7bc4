/*
 * Wraps a ListParkingCardRequestTypesCommand, fixing in the constructor the path and
 * ListParkingCardRequestTypesRestResponse as its reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;

/**
 * Lists the card types one can apply for at "/techpark/park/listParkingCardRequestTypes".
 */
public class ListParkingCardRequestTypesRequest extends RestRequestBase {

    /**
     * Every instance targets the same endpoint, so only the fields of the command change the
     * answer.
     */
    public ListParkingCardRequestTypesRequest(Context context, ListParkingCardRequestTypesCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/listParkingCardRequestTypes");
        setResponseClazz(ListParkingCardRequestTypesRestResponse.class);
    }
}
