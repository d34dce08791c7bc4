/*
 * Extends RestResponseBase with a response field holding the OrganizationOwnerDTO that was looked
 * up; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationOwnerDTO;

public class GetOrganizationOwnerRestResponse extends RestResponseBase {
    public OrganizationOwnerDTO response;

    public OrganizationOwnerDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationOwnerDTO response) {
        this.response = response;
    }
}
