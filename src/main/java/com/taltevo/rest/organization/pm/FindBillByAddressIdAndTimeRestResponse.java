/*
 * Extends RestResponseBase with one response field that holds the PmBillsDTO found for an address
 * and date; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class FindBillByAddressIdAndTimeRestResponse extends RestResponseBase {
    public PmBillsDTO response;
    
    public PmBillsDTO getResponse() {
        return response;
    }

    public void setResponse(PmBillsDTO response) {
        this.response = response;
    }
}
