/*
 * Puts a month status reply in the response field of a RestResponseBase subclass; the getter and
 * setter read and replace that one field.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteMonthStatusRestResponse  extends RestResponseBase {
    public FindAutoAssignRentalSiteMonthStatusResponse response;

    public FindAutoAssignRentalSiteMonthStatusResponse getResponse() {
        return response;
    }

    public void setResponse(FindAutoAssignRentalSiteMonthStatusResponse response) {
        this.response = response;
    }

}
