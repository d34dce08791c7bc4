/*
 * Wraps one OfficeRentOrderDTO in the RestResponseBase envelope; response is null until
 * setResponse assigns it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class GetOfficeCubicleRentOrderRestResponse extends RestResponseBase {

    public OfficeRentOrderDTO response;

    public GetOfficeCubicleRentOrderRestResponse(){}

    public OfficeRentOrderDTO getResponse() {
        return response;
    }

    public void setResponse(OfficeRentOrderDTO response) {
        this.response = response;
    }
}
