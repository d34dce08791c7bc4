/*
 * Wraps a SearchParkingHubsResponse payload in the REST envelope inherited from RestResponseBase;
 * the payload stays null until it is set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class SearchParkingHubsRestResponse extends RestResponseBase {
    
    public SearchParkingHubsResponse response;

    public SearchParkingHubsRestResponse() {

    }

    public SearchParkingHubsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchParkingHubsResponse response) {
        this.response = response;
    }

    
}
