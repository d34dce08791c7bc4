/*
 * Extends RestResponseBase with one payload field, response, that holds a single rental bill; the
 * field is public, so it can be read directly or through its getter.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 要预定的场所 {@link com.taltevo.rest.techpark.rental.RentalBillDTO}</li>
 * </ul>
 */
public class RentalAddRentalBillRestResponse extends RestResponseBase {
    public RentalBillDTO response;
    
    
    public RentalBillDTO getResponse() {
        return response;
    }

    
    public void setResponse(RentalBillDTO response) {
        this.response = response;
    }

}
