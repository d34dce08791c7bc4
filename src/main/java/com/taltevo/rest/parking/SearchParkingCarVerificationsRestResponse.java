/*
 * Wraps a SearchParkingCarVerificationResponse payload in the shared REST envelope inherited from
 * RestResponseBase, exposing it by public field or accessors.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class SearchParkingCarVerificationsRestResponse extends RestResponseBase {
    
    public SearchParkingCarVerificationResponse response;

    public SearchParkingCarVerificationResponse getResponse() {
        return response;
    }

    public void setResponse(SearchParkingCarVerificationResponse response) {
        this.response = response;
    }

}
