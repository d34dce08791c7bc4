/*
 * Wraps a list of ParkingCardDTO in the RestResponseBase envelope; the list sits in the public
 * response field and may be null or empty.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Envelope carrying the cards of a plate.
 */
public class GetParkingCardsRestResponse extends RestResponseBase {

    public List<ParkingCardDTO> response;

    public List<ParkingCardDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardDTO> response) {
        this.response = response;
    }
}
