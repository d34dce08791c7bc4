/*
 * Wraps a ListCitiesByOrgIdAndCommunitIdResponse payload in the RestResponseBase envelope; the
 * no-argument constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class ListCitiesByOrgIdAndCommunitIdRestResponse extends RestResponseBase {

    public ListCitiesByOrgIdAndCommunitIdResponse response;

    public ListCitiesByOrgIdAndCommunitIdRestResponse(){}

    public ListCitiesByOrgIdAndCommunitIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCitiesByOrgIdAndCommunitIdResponse response) {
        this.response = response;
    }
}
