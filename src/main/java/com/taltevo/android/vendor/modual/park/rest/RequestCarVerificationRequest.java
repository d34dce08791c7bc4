/*
 * Wraps a RequestCarVerificationCommand with a fixed path and RequestCarVerificationRestResponse
 * as its declared reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.RequestCarVerificationCommand;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

/**
 * Asks to verify a plate at "/techpark/park/requestCarVerification".
 */
public class RequestCarVerificationRequest extends RestRequestBase {

    /**
     * Only the command varies between calls; the context goes straight to the base.
     */
    public RequestCarVerificationRequest(Context context, RequestCarVerificationCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/requestCarVerification");
        setResponseClazz(RequestCarVerificationRestResponse.class);
    }
}
