/*
 * Holds a ParkingRechargeRateDTO as the payload of a RestResponseBase subclass; the public field
 * and its getter and setter share one unchecked value.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 返回类型{@link com.taltevo.rest.parking.ParkingRechargeRateDTO}</li>
 * </ul>
 */
public class CreateParkingRechargeRateRestResponse extends RestResponseBase {

    public ParkingRechargeRateDTO response;
    
    public ParkingRechargeRateDTO getResponse() {
        return response;
    }
    
    public void setResponse(ParkingRechargeRateDTO response) {
        this.response = response;
    }
}
