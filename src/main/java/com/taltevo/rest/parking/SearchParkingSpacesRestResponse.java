/*
 * Wraps a SearchParkingSpacesResponse payload in the REST envelope from RestResponseBase; the
 * payload remains null until it is assigned.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class SearchParkingSpacesRestResponse extends RestResponseBase {
    
    public SearchParkingSpacesResponse response;

    public SearchParkingSpacesRestResponse() {
    }

    public SearchParkingSpacesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchParkingSpacesResponse response) {
        this.response = response;
    }

}
