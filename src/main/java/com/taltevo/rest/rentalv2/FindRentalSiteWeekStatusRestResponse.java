/*
 * Wraps a week-status result in the shared RestResponseBase envelope, placing the payload in the
 * public response field with plain accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteWeekStatusRestResponse extends RestResponseBase {

    public FindRentalSiteWeekStatusCommandResponse response;

    public FindRentalSiteWeekStatusRestResponse() {
    }

    public FindRentalSiteWeekStatusCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteWeekStatusCommandResponse response) {
        this.response = response;
    }

}
