/*
 * Subclass of RestResponseBase whose only added field, response, holds a GetParkingCarNumsResponse
 * and stays null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a GetParkingCarNumsResponse.
 */
public class GetParkingCarNumsRestResponse extends RestResponseBase {

    public GetParkingCarNumsResponse response;

    public GetParkingCarNumsResponse getResponse() {
        return response;
    }

    public void setResponse(GetParkingCarNumsResponse response) {
        this.response = response;
    }
}
