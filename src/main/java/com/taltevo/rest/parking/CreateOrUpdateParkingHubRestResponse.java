/*
 * Holds a ParkingHubDTO as the payload of a RestResponseBase subclass; the public field and its
 * accessors read and write the same value without checks.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 *  <ul>
 *  <li>response: 项目协议信息{@link com.taltevo.rest.parking.ParkingHubDTO}</li>
 *  </ul>
 */
public class CreateOrUpdateParkingHubRestResponse extends RestResponseBase {
    
    public ParkingHubDTO response;

    public ParkingHubDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingHubDTO response) {
        this.response = response;
    }
}
