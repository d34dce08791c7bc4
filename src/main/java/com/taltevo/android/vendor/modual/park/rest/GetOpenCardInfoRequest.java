/*
 * Wraps a GetOpenCardInfoCommand with a fixed path and the GetOpenCardInfoRestResponse reply type;
 * GetOpenCardRequestInfoRequest takes the same command type but posts it elsewhere.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;

/**
 * Reads what opening a card costs at "/techpark/park/getOpenCardInfo".
 */
public class GetOpenCardInfoRequest extends RestRequestBase {

    /**
     * The context and the command pass straight to the base constructor.
     */
    public GetOpenCardInfoRequest(Context context, GetOpenCardInfoCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getOpenCardInfo");
        setResponseClazz(GetOpenCardInfoRestResponse.class);
    }
}
