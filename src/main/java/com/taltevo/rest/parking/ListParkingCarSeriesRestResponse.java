/*
 * Wraps a ListParkingCarSeriesResponse as the payload of a RestResponseBase response. It stays
 * null until it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingCarSeriesRestResponse extends RestResponseBase {

    public ListParkingCarSeriesResponse response;

    public ListParkingCarSeriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCarSeriesResponse response) {
        this.response = response;
    }

    public ListParkingCarSeriesRestResponse() {

    }

}
