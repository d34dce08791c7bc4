/*
 * Wraps a CheckAuthorityResponse inside the shared RestResponseBase envelope, so an authority
 * check comes back in the common response shape.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

public class CheckAuthorityRestResponse extends RestResponseBase {
    public CheckAuthorityResponse response;

    public CheckAuthorityResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAuthorityResponse response) {
        this.response = response;
    }
}
