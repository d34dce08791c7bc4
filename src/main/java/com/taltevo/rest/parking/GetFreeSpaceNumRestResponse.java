/*
 * Adds one response field to RestResponseBase, holding a ParkingFreeSpaceNumDTO that stays null
 * until setResponse runs.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingFreeSpaceNumDTO.
 */
public class GetFreeSpaceNumRestResponse extends RestResponseBase {

    public ParkingFreeSpaceNumDTO response;

    public ParkingFreeSpaceNumDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingFreeSpaceNumDTO response) {
        this.response = response;
    }
}
