/*
 * Response envelope that extends RestResponseBase and wraps a ListRegionsResponse, the reply
 * paired with ListRegionsCommand.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class ListRegionsRestResponse extends RestResponseBase {
    public ListRegionsResponse response;

    public ListRegionsRestResponse() {
    }

    public ListRegionsResponse getResponse() {
        return response;
    }

    public void setResponse(ListRegionsResponse response) {
        this.response = response;
    }
}
