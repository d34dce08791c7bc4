/*
 * Subclass of RestResponseBase whose only added member is the month-by-week payload, held in a
 * public field with a plain getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteMonthStatusByWeekRestResponse extends RestResponseBase{

    public FindAutoAssignRentalSiteMonthStatusByWeekResponse response;

    public FindAutoAssignRentalSiteMonthStatusByWeekResponse getResponse() {
        return response;
    }

    public void setResponse(FindAutoAssignRentalSiteMonthStatusByWeekResponse response) {
        this.response = response;
    }
}
