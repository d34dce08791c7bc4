/*
 * Reuses GetOpenCardInfoCommand, the command of GetOpenCardInfoRequest, but posts it to a
 * different path and expects GetOpenCardRequestInfoRestResponse back.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardRequestInfoRestResponse;

/**
 * Reads whether a card request has its card bound at "/techpark/park/getOpenCardRequestInfo".
 */
public class GetOpenCardRequestInfoRequest extends RestRequestBase {

    public GetOpenCardRequestInfoRequest(Context context, GetOpenCardInfoCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getOpenCardRequestInfo");
        // The reply type differs from that of GetOpenCardInfoRequest even though the command type
        // is the same.
        setResponseClazz(GetOpenCardRequestInfoRestResponse.class);
    }
}
