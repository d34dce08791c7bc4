/*
 * Carries a list of ParkingRechargeRateDTO in the public response field of a RestResponseBase
 * envelope; the setter keeps the caller's list itself, not a copy, and it may be null.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Envelope carrying the recharge rates of a card.
 */
public class ListParkingRechargeRatesRestResponse extends RestResponseBase {

    public List<ParkingRechargeRateDTO> response;

    public List<ParkingRechargeRateDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingRechargeRateDTO> response) {
        this.response = response;
    }
}
