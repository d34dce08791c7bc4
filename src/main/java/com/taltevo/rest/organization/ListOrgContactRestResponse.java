/*
 * Carries the organization contact listing response as the payload of a REST response built on the
 * shared base class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrgContactRestResponse extends RestResponseBase {

    public ListOrganizationContactCommandResponse response;

    public ListOrganizationContactCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationContactCommandResponse response) {
        this.response = response;
    }
}
