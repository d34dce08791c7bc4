/*
 * Wraps a ListBuildingsForThirdPartyResponse, a page of BuildingDTO results with its next anchor,
 * as the response payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class PropertyListBuildingsRestResponse extends RestResponseBase {

    public ListBuildingsForThirdPartyResponse response;

    public PropertyListBuildingsRestResponse() {
    }

    public ListBuildingsForThirdPartyResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingsForThirdPartyResponse response) {
        this.response = response;
    }
}
