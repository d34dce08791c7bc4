/*
 * Puts a FindRentalSitesCommandResponse into the shared RestResponseBase envelope. The public
 * response field can also be read or set directly, without the accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is FindRentalSitesCommandResponse; null until set.
 */
public class FindRentalSitesRestResponse extends RestResponseBase {
    public FindRentalSitesCommandResponse response;

    public FindRentalSitesCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSitesCommandResponse response) {
        this.response = response;
    }
}
