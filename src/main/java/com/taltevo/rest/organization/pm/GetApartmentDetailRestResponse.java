/*
 * Extends RestResponseBase with a response field holding the GetApartmentDetailResponse for one
 * apartment; the field is null until setResponse is called, so readers need a null check.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.GetApartmentDetailResponse;

public class GetApartmentDetailRestResponse extends RestResponseBase {
    public GetApartmentDetailResponse response;

    public GetApartmentDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentDetailResponse response) {
        this.response = response;
    }
}
