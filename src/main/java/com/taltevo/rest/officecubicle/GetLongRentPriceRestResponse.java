/*
 * Returns a single BigDecimal price in the RestResponseBase envelope; BigDecimal keeps the amount
 * exact, free of floating-point rounding.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

import java.math.BigDecimal;

public class GetLongRentPriceRestResponse extends RestResponseBase {

    public BigDecimal response;

    public GetLongRentPriceRestResponse(){}

    public BigDecimal getResponse() {
        return response;
    }

    public void setResponse(BigDecimal response) {
        this.response = response;
    }


}
