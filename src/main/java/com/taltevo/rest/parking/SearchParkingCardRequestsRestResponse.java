/*
 * Wraps a ListParkingCardRequestResponse payload in the REST envelope from RestResponseBase; the
 * payload stays null until setResponse or direct assignment fills it.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class SearchParkingCardRequestsRestResponse extends RestResponseBase {
    
    public ListParkingCardRequestResponse response;

    public SearchParkingCardRequestsRestResponse() {
    }

    public ListParkingCardRequestResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCardRequestResponse response) {
        this.response = response;
    }

    
}
