/*
 * Wraps a ListRentCubicleResponse payload in the RestResponseBase envelope; response stays null
 * until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class ListRentCubicleRestResponse extends RestResponseBase {

    public ListRentCubicleResponse response;

    public ListRentCubicleRestResponse(){}

    public ListRentCubicleResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentCubicleResponse response) {
        this.response = response;
    }
}
