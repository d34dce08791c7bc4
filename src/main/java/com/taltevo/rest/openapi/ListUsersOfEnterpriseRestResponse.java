/*
 * Wraps a single OrganizationContactDTO, not a list, as the response payload of a RestResponseBase
 * subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

public class ListUsersOfEnterpriseRestResponse extends RestResponseBase {
    public OrganizationContactDTO response;

    public OrganizationContactDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationContactDTO response) {
        this.response = response;
    }
}
