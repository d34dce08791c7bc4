/*
 * Wraps a GetParkingCardsCommand so that each instance posts to one fixed path and declares
 * GetParkingCardsRestResponse as its reply.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;

/**
 * Lists the cards of a plate at "/techpark/park/getParkingCards".
 */
public class GetParkingCardsRequest extends RestRequestBase {

    /**
     * Only the command differs between calls.
     */
    public GetParkingCardsRequest(Context context, GetParkingCardsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getParkingCards");
        setResponseClazz(GetParkingCardsRestResponse.class);
    }
}
