/*
 * Wraps a single ParkingClearanceLogDTO in the shared RestResponseBase envelope as the reply to
 * creating a clearance log.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

public class CreateClearanceLogRestResponse extends RestResponseBase {
    public ParkingClearanceLogDTO response;

    public ParkingClearanceLogDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingClearanceLogDTO response) {
        this.response = response;
    }
}
