/*
 * Reply wrapper whose payload is a list of OrganizationContactDTO from the organization package,
 * unlike ListOrganizationTopAdministratorRestResponse, which holds a single contact.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

public class ListOrganizationSuperAdministratorsRestResponse extends RestResponseBase {
    public List<OrganizationContactDTO> response;

    public List<OrganizationContactDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationContactDTO> response) {
        this.response = response;
    }
}
