/*
 * Uses the context-only constructor, so no command body is supplied; the reply is read as
 * GetInvoiceUrlRestResponse, whose name lacks the List of the endpoint.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;

/**
 * Asks for the link of the user's invoice list at "/techpark/park/getInvoiceListUrl".
 */
public class GetInvoiceListUrlRequest extends RestRequestBase {

    public GetInvoiceListUrlRequest(Context context) {
        super(context);
        setApi("/techpark/park/getInvoiceListUrl");
        setResponseClazz(GetInvoiceUrlRestResponse.class);
    }
}
