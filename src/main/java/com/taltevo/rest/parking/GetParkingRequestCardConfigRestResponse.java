/*
 * Puts one ParkingRequestCardConfigDTO into the RestResponseBase envelope through the public
 * response field, which stays null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingRequestCardConfigDTO.
 */
public class GetParkingRequestCardConfigRestResponse extends RestResponseBase {

    public ParkingRequestCardConfigDTO response;

    public ParkingRequestCardConfigDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRequestCardConfigDTO response) {
        this.response = response;
    }
}
