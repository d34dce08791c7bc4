/*
 * Extends RestResponseBase with a response field holding the newest PmBillsDTO for an address; it
 * is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class FindNewestBillByAddressIdRestResponse extends RestResponseBase {
    public PmBillsDTO response;

    public PmBillsDTO getResponse() {
        return response;
    }

    public void setResponse(PmBillsDTO response) {
        this.response = response;
    }
}
