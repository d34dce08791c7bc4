/*
 * Extends RestResponseBase with a response field holding the OrganizationDTO of the property
 * organization; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;

public class FindPropertyOrganizationRestResponse extends RestResponseBase {
    public OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
