/*
 * Reply wrapper whose payload is a single OrganizationContactDTO rather than a list, so a caller
 * reads at most one contact, or null when the field is unset.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

public class ListOrganizationTopAdministratorRestResponse extends RestResponseBase {
    public OrganizationContactDTO response;

    public OrganizationContactDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationContactDTO response) {
        this.response = response;
    }
}
