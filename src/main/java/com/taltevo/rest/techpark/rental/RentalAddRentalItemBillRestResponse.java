/*
 * Extends RestResponseBase with one payload field, response, holding an
 * AddRentalBillItemCommandResponse; the field is public and also reachable through its getter and
 * setter.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 要预定的场所 {@link com.taltevo.rest.techpark.rental.AddRentalBillItemCommandResponse}</li>
 * </ul>
 */
public class RentalAddRentalItemBillRestResponse extends RestResponseBase {
    public AddRentalBillItemCommandResponse response;
    
    
    public AddRentalBillItemCommandResponse getResponse() {
        return response;
    }

    
    public void setResponse(AddRentalBillItemCommandResponse response) {
        this.response = response;
    }

}
