/*
 * Wraps a list of ParkingActualClearanceLogDTO in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetActualClearanceLogRestResponse extends RestResponseBase {
    /**
     * Nothing here prevents the list from being null or empty.
     */
    public List<ParkingActualClearanceLogDTO> response;

    public List<ParkingActualClearanceLogDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingActualClearanceLogDTO> response) {
        this.response = response;
    }
}
