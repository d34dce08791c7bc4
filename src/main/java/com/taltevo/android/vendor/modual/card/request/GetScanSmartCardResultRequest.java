/*
 * Binds a command from the caller to the scan-result endpoint. The constructor sets only the API
 * path and the response class; sending the request and the callbacks stay with RestRequestBase.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

/**
 * Gets the result of a scan of the smart card; the reply is parsed as SmartCardVerifyRestResponse.
 */
public class GetScanSmartCardResultRequest extends RestRequestBase {

    public GetScanSmartCardResultRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/getScanSmartCardResult");
        setResponseClazz(SmartCardVerifyRestResponse.class);
    }
}
