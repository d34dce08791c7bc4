/*
 * Builds a request that posts a CheckIsLeaseIssuerCommand and parses the reply as
 * EntryCheckIsLeaseIssuerRestResponse. The constructor only sets the API path and response type;
 * sending is left to the caller.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.techpark.expansion.EntryCheckIsLeaseIssuerRestResponse;

/**
 * Posts the command to "/techpark/entry/checkIsLeaseIssuer".
 */
public class CheckIsLeaseIssuerRequest extends RestRequestBase {

    public CheckIsLeaseIssuerRequest(Context context, CheckIsLeaseIssuerCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/checkIsLeaseIssuer");
        setResponseClazz(EntryCheckIsLeaseIssuerRestResponse.class);
    }
}
