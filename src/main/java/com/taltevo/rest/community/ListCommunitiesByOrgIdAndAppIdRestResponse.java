/*
 * Typed reply that places a ListCommunitiesByOrgIdAndAppIdResponse in the RestResponseBase
 * envelope. The project list therefore sits at getResponse().getDtos(), and either level can be
 * null.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the communities an app of an organization covers.
 */
public class ListCommunitiesByOrgIdAndAppIdRestResponse extends RestResponseBase {

    public ListCommunitiesByOrgIdAndAppIdResponse response;

    public ListCommunitiesByOrgIdAndAppIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesByOrgIdAndAppIdResponse response) {
        this.response = response;
    }
}
