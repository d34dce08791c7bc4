/*
 * Wraps a FindAutoAssignRentalSiteYearStatusResponse payload in the shared RestResponseBase
 * envelope. The value can be reached either through the public field or through its getter and
 * setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteYearStatusRestResponse extends RestResponseBase {
    public FindAutoAssignRentalSiteYearStatusResponse response;

    public FindAutoAssignRentalSiteYearStatusResponse getResponse() {
        return response;
    }

    public void setResponse(FindAutoAssignRentalSiteYearStatusResponse response) {
        this.response = response;
    }
}
