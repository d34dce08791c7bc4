/*
 * Carries one ParkingTempFeeDTO in the public response field of a RestResponseBase envelope; null
 * until a setter or direct assignment fills it.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingTempFeeDTO.
 */
public class GetParkingTempFeeRestResponse extends RestResponseBase {

    public ParkingTempFeeDTO response;

    public ParkingTempFeeDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingTempFeeDTO response) {
        this.response = response;
    }
}
