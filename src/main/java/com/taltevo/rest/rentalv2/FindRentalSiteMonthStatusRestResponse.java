/*
 * Wraps a month-status result in the common RestResponseBase envelope, with the payload in the
 * public response field and its plain accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteMonthStatusRestResponse extends RestResponseBase {

    public FindRentalSiteMonthStatusCommandResponse response;

    public FindRentalSiteMonthStatusRestResponse() {
    }

    public FindRentalSiteMonthStatusCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteMonthStatusCommandResponse response) {
        this.response = response;
    }

}
