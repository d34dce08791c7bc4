/*
 * Extends RestResponseBase with a response field holding the PropAptStatisticDTO for the new
 * apartment statistics; it is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetNewApartmentStatisticsRestResponse extends RestResponseBase {
    public PropAptStatisticDTO response;

    public PropAptStatisticDTO getResponse() {
        return response;
    }

    public void setResponse(PropAptStatisticDTO response) {
        this.response = response;
    }
}
