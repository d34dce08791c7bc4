/*
 * Returns the module's organization managers as a list of manager records on top of the shared
 * REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListModuleOrganizationManagersRestResponse extends RestResponseBase {

    public List<OrganizationManagerDTO> response;

    public List<OrganizationManagerDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationManagerDTO> response) {
        this.response = response;
    }
}
