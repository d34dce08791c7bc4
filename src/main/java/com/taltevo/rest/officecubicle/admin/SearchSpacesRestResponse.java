/*
 * Response envelope that extends RestResponseBase and wraps a SearchSpacesAdminResponse page of
 * spaces with its next-page anchor.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class SearchSpacesRestResponse extends RestResponseBase {
    public SearchSpacesAdminResponse response;

    public SearchSpacesRestResponse() {
    }

    public SearchSpacesAdminResponse getResponse() {
        return response;
    }

    public void setResponse(SearchSpacesAdminResponse response) {
        this.response = response;
    }
}
