/*
 * Wraps a single ParkingRechargeOrderDTO for a recharge order result inside the RestResponseBase
 * envelope, held in the public response field and null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying the ParkingRechargeOrderDTO of a paid order.
 */
public class GetRechargeOrderResultRestResponse extends RestResponseBase {

    public ParkingRechargeOrderDTO response;

    public ParkingRechargeOrderDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRechargeOrderDTO response) {
        this.response = response;
    }
}
