/*
 * Carries a ListBuildingsForAppResponse as the payload of a RestResponseBase reply, using the
 * implicit default constructor.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingsForAppRestResponse extends RestResponseBase {

    public ListBuildingsForAppResponse response;

    public ListBuildingsForAppResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingsForAppResponse response) {
        this.response = response;
    }
}
