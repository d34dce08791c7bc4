/*
 * Wraps the single-day status payload in a RestResponseBase subclass. The payload sits in the
 * public response field, which is also reachable through its getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteDayStatusRestResponse extends RestResponseBase {

    public FindAutoAssignRentalSiteDayStatusResponse response;

    public FindAutoAssignRentalSiteDayStatusResponse getResponse() {
        return response;
    }

    public void setResponse(FindAutoAssignRentalSiteDayStatusResponse response) {
        this.response = response;
    }
}
