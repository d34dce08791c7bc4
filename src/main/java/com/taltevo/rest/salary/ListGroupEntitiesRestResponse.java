/*
 * Wraps a ListGroupEntitiesResponse in the common REST reply base. It adds only the response field
 * with its getter and setter.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListGroupEntitiesRestResponse extends RestResponseBase {
    public ListGroupEntitiesResponse response;

    public ListGroupEntitiesRestResponse() {
    }

    public ListGroupEntitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListGroupEntitiesResponse response) {
        this.response = response;
    }
}
