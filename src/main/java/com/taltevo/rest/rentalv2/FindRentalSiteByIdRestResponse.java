/*
 * Wraps a single RentalSiteDTO in the RestResponseBase envelope, reachable through the public
 * field or its accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteByIdRestResponse extends RestResponseBase {

    public RentalSiteDTO response;

    public RentalSiteDTO getResponse() {
        return response;
    }

    public void setResponse(RentalSiteDTO response) {
        this.response = response;
    }

}
