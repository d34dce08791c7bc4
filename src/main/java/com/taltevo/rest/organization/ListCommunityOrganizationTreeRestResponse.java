/*
 * Carries the community organization tree response as the payload of a REST response built on the
 * shared base class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListCommunityOrganizationTreeRestResponse extends RestResponseBase {

    public CommunityOrganizationTreeResponse response;

    public CommunityOrganizationTreeResponse getResponse() {
        return response;
    }

    public void setResponse(CommunityOrganizationTreeResponse response) {
        this.response = response;
    }
}
