/*
 * Returns the organization contacts found for a job position as a list payload on top of the
 * shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListModuleOrganizationContactByJobPositionIdRestResponse extends RestResponseBase {
    public List<OrganizationContactDTO> response;

    public List<OrganizationContactDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationContactDTO> response) {
        this.response = response;
    }
}
