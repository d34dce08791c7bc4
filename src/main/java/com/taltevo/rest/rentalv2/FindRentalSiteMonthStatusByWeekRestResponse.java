/*
 * Wraps a FindRentalSiteMonthStatusByWeekCommandResponse in the RestResponseBase envelope. The
 * payload is reachable through the public field or its getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteMonthStatusByWeekRestResponse extends RestResponseBase{
    public FindRentalSiteMonthStatusByWeekCommandResponse response;

    /**
     * The explicit empty constructor leaves response null until it is assigned.
     */
    public FindRentalSiteMonthStatusByWeekRestResponse() {
    }

    public FindRentalSiteMonthStatusByWeekCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteMonthStatusByWeekCommandResponse response) {
        this.response = response;
    }
}
