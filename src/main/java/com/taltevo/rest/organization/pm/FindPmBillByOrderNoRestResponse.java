/*
 * Extends RestResponseBase with a response field holding the PmBillForOrderNoDTO found by order
 * number; it is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class FindPmBillByOrderNoRestResponse extends RestResponseBase {
    public PmBillForOrderNoDTO response;

    public PmBillForOrderNoDTO getResponse() {
        return response;
    }

    public void setResponse(PmBillForOrderNoDTO response) {
        this.response = response;
    }
}
