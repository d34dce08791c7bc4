/*
 * Wraps a ListRentOrderForAppResponse payload, defined in the admin package, in the
 * RestResponseBase envelope; response stays null until setResponse assigns it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.ListRentOrderForAppResponse;

public class ListRentOrderForAppRestResponse extends RestResponseBase {

    public ListRentOrderForAppResponse response;

    public ListRentOrderForAppRestResponse(){}

    public ListRentOrderForAppResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentOrderForAppResponse response) {
        this.response = response;
    }
}
