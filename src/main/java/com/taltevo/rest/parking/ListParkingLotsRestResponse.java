/*
 * Puts a list of ParkingLotDTO into the RestResponseBase envelope through the public response
 * field, which may be null or empty.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListParkingLotsRestResponse extends RestResponseBase {
    public List<ParkingLotDTO> response;

    public List<ParkingLotDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingLotDTO> response) {
        this.response = response;
    }
}
