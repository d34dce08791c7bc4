/*
 * Wraps a ListAddressesForThirdPartyResponse, one page of addresses with its next anchor, as the
 * response payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class PropertyListAddressesRestResponse extends RestResponseBase {

    public ListAddressesForThirdPartyResponse response;

    public PropertyListAddressesRestResponse() {
    }

    public ListAddressesForThirdPartyResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressesForThirdPartyResponse response) {
        this.response = response;
    }
}
