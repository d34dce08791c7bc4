/*
 * Wraps a ListParkingRechargeOrdersResponse as the payload of a RestResponseBase response. It
 * stays null until it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingRechargeOrdersRestResponse extends RestResponseBase {
    
    public ListParkingRechargeOrdersResponse response;

    public ListParkingRechargeOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingRechargeOrdersResponse response) {
        this.response = response;
    }

    public ListParkingRechargeOrdersRestResponse() {
        
    }
    
}
