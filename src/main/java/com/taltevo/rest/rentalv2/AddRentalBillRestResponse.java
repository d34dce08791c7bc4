/*
 * Wraps a RentalBillDTO in the shared RestResponseBase envelope. Its public response field can
 * also be read or assigned directly.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is RentalBillDTO; null until set.
 */
public class AddRentalBillRestResponse extends RestResponseBase {
    public RentalBillDTO response;

    public RentalBillDTO getResponse() {
        return response;
    }

    public void setResponse(RentalBillDTO response) {
        this.response = response;
    }
}
