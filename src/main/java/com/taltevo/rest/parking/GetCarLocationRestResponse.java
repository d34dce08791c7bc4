/*
 * Extends RestResponseBase and adds only the response field, which stays null until setResponse
 * assigns it.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingCarLocationDTO.
 */
public class GetCarLocationRestResponse extends RestResponseBase {

    public ParkingCarLocationDTO response;

    public ParkingCarLocationDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarLocationDTO response) {
        this.response = response;
    }
}
