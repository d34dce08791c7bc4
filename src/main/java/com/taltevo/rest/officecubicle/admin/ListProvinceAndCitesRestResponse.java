/*
 * Response envelope that extends RestResponseBase and carries a ListCitiesResponse payload in a
 * public field, which callers can reach directly or through the accessors.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class ListProvinceAndCitesRestResponse extends RestResponseBase {
    public ListCitiesResponse response;

    public ListProvinceAndCitesRestResponse() {
    }

    public ListCitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListCitiesResponse response) {
        this.response = response;
    }
}
