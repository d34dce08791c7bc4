/*
 * Wraps a FindRentalSiteDayStatusCommandResponse in the RestResponseBase envelope. The public
 * field, the getter and the setter all refer to the same reference.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteDayStatusRestResponse extends RestResponseBase{
    public FindRentalSiteDayStatusCommandResponse response;

    /**
     * The explicit no-argument constructor leaves response null until it is set.
     */
    public FindRentalSiteDayStatusRestResponse() {
    }

    public FindRentalSiteDayStatusCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteDayStatusCommandResponse response) {
        this.response = response;
    }
}
