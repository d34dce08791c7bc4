/*
 * Adds one response field to RestResponseBase, holding a ParkingCarLockInfoDTO that is null until
 * setResponse is called.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingCarLockInfoDTO.
 */
public class GetParkingCarLockInfoRestResponse extends RestResponseBase {

    public ParkingCarLockInfoDTO response;

    public ParkingCarLockInfoDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarLockInfoDTO response) {
        this.response = response;
    }
}
