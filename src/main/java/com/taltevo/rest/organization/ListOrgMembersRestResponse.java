/*
 * Carries the organization member listing response as the payload of a REST response built on the
 * shared base class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrgMembersRestResponse extends RestResponseBase {

    public ListOrganizationMemberCommandResponse response;

    public ListOrganizationMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationMemberCommandResponse response) {
        this.response = response;
    }
}
