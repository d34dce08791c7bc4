/*
 * Adds a ListOrganizationMembersResponse to RestResponseBase, so the member entries sit at
 * response.members.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the members of an organisation.
 */
public class ListOrganizationMembersRestResponse extends RestResponseBase {

    public ListOrganizationMembersResponse response;

    public ListOrganizationMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationMembersResponse response) {
        this.response = response;
    }
}
