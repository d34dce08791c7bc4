/*
 * Wraps a ParkingCardRequestDTO as the payload of a RestResponseBase response. The no-argument
 * constructor leaves it null until the setter or a direct field write fills it.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetRequestParkingCardDetailRestResponse extends RestResponseBase {

    public ParkingCardRequestDTO response;

    public ParkingCardRequestDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCardRequestDTO response) {
        this.response = response;
    }

    public GetRequestParkingCardDetailRestResponse() {
        
    }
    
}
