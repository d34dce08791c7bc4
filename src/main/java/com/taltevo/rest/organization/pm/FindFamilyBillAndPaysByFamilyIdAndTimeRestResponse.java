/*
 * Extends RestResponseBase with a response field holding a PmBillsDTO for the family bill and
 * payment lookup; the field stays null until it is set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class FindFamilyBillAndPaysByFamilyIdAndTimeRestResponse extends RestResponseBase {
    public PmBillsDTO response;
    
    public PmBillsDTO getResponse() {
        return response;
    }

    public void setResponse(PmBillsDTO response) {
        this.response = response;
    }
}
