/*
 * The DTO sits in one public field, readable and writable directly or through getResponse and
 * setResponse, and it is null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying the new ParkingCarVerificationDTO.
 */
public class RequestCarVerificationRestResponse extends RestResponseBase {

    public ParkingCarVerificationDTO response;

    public ParkingCarVerificationDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarVerificationDTO response) {
        this.response = response;
    }
}
