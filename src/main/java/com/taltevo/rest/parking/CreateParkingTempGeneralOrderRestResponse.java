/*
 * Holds a CreateParkingGeneralOrderResponse, meaning the pay URL and order ids, as the payload of
 * a RestResponseBase subclass, so a null field means no result was set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 *  <ul>
 *  <li>response: 返回类型{@link com.taltevo.rest.parking.CreateParkingGeneralOrderResponse}</li>
 *  </ul>
 */
public class CreateParkingTempGeneralOrderRestResponse extends RestResponseBase {

    public CreateParkingGeneralOrderResponse response;

    public CreateParkingGeneralOrderResponse getResponse() {
        return response;
    }

    public void setResponse(CreateParkingGeneralOrderResponse response) {
        this.response = response;
    }
}
