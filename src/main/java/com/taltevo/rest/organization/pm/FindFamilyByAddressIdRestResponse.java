/*
 * Extends RestResponseBase with a response field holding the PropFamilyDTO found for an address;
 * it is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class FindFamilyByAddressIdRestResponse extends RestResponseBase {
    public PropFamilyDTO response;

    public PropFamilyDTO getResponse() {
        return response;
    }

    public void setResponse(PropFamilyDTO response) {
        this.response = response;
    }
}
