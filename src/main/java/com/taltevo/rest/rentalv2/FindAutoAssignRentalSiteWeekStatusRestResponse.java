/*
 * Puts a week status reply in the response field of a RestResponseBase subclass; the getter and
 * setter read and replace that one field.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteWeekStatusRestResponse  extends RestResponseBase {
    public FindAutoAssignRentalSiteWeekStatusResponse response;

    public FindAutoAssignRentalSiteWeekStatusResponse getResponse() {
        return response;
    }

    public void setResponse(FindAutoAssignRentalSiteWeekStatusResponse response) {
        this.response = response;
    }

}
