/*
 * Extends RestResponseBase with one response field of type GetInvoiceUrlResponse, null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetInvoiceUrlRestResponse extends RestResponseBase {
    public GetInvoiceUrlResponse response;

    public GetInvoiceUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetInvoiceUrlResponse response) {
        this.response = response;
    }
}
