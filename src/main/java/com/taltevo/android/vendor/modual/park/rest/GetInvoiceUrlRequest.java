/*
 * Wraps a GetInvoiceUrlCommand for RestRequestBase; the constructor sets the path and the
 * GetInvoiceUrlRestResponse reply type, so the caller supplies only a context and a command.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;

/**
 * Reads the invoice link of an order at "/techpark/park/getInvoiceUrl".
 */
public class GetInvoiceUrlRequest extends RestRequestBase {

    public GetInvoiceUrlRequest(Context context, GetInvoiceUrlCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getInvoiceUrl");
        setResponseClazz(GetInvoiceUrlRestResponse.class);
    }
}
