/*
 * Subclass of RestResponseBase whose single added field, response, holds a
 * ParkingExpiredRechargeInfoDTO and is null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ParkingExpiredRechargeInfoDTO.
 */
public class GetExpiredRechargeInfoRestResponse extends RestResponseBase {

    public ParkingExpiredRechargeInfoDTO response;

    public ParkingExpiredRechargeInfoDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingExpiredRechargeInfoDTO response) {
        this.response = response;
    }
}
