/*
 * Wraps a list of organization tree nodes as the payload of the shared REST response base, read
 * and written through response.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAllPmOrganizationsRestResponse extends RestResponseBase {

    public List<OrganizationTreeDTO> response;

    public List<OrganizationTreeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationTreeDTO> response) {
        this.response = response;
    }
}
