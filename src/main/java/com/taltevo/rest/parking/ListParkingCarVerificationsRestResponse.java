/*
 * Wraps a ListParkingCarVerificationsResponse as the payload of a RestResponseBase response. It
 * stays null until it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingCarVerificationsRestResponse extends RestResponseBase {
    
    public ListParkingCarVerificationsResponse response;

    public ListParkingCarVerificationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCarVerificationsResponse response) {
        this.response = response;
    }

    public ListParkingCarVerificationsRestResponse() {

    }

}
