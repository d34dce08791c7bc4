/*
 * The DTO sits in one public field, readable and writable directly or through getResponse and
 * setResponse; it is null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying the new ParkingCardRequestDTO.
 */
public class RequestParkingCardRestResponse extends RestResponseBase {

    public ParkingCardRequestDTO response;

    public ParkingCardRequestDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCardRequestDTO response) {
        this.response = response;
    }
}
