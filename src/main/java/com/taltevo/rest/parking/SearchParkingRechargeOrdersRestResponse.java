/*
 * Wraps a ListParkingRechargeOrdersResponse payload in the REST envelope from RestResponseBase;
 * the field is public and also reachable through getter and setter.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class SearchParkingRechargeOrdersRestResponse extends RestResponseBase {
    
    public ListParkingRechargeOrdersResponse response;

    public SearchParkingRechargeOrdersRestResponse() {
    }

    public ListParkingRechargeOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingRechargeOrdersResponse response) {
        this.response = response;
    }

}
