/*
 * Wraps a ListParkingCardRequestResponse as the payload of a RestResponseBase response. It stays
 * null until it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingCardRequestsRestResponse extends RestResponseBase {
    
    public ListParkingCardRequestResponse response;

    public ListParkingCardRequestResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCardRequestResponse response) {
        this.response = response;
    }

    public ListParkingCardRequestsRestResponse() {
        
    }
    
}
