/*
 * Extends RestResponseBase with one payload field, response, that holds a single rental bill,
 * readable directly or through its getter.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 返回订单信息 {@link com.taltevo.rest.techpark.rental.RentalBillDTO}</li>
 * </ul>
 */
public class RentalCompleteBillRestResponse extends RestResponseBase {
    public RentalBillDTO response;
    
    
    public RentalBillDTO getResponse() {
        return response;
    }

    
    public void setResponse(RentalBillDTO response) {
        this.response = response;
    }

}
