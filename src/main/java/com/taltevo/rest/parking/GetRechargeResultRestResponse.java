/*
 * Wraps a ParkingCardDTO as the payload of a RestResponseBase response. The payload stays null
 * until it is set through setResponse or by direct field assignment.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetRechargeResultRestResponse extends RestResponseBase {
    
    public ParkingCardDTO response;

    public ParkingCardDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCardDTO response) {
        this.response = response;
    }

    public GetRechargeResultRestResponse() {
        
    }
    
}
