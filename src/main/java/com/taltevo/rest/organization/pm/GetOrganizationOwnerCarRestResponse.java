/*
 * Extends RestResponseBase with a response field holding one OrganizationOwnerCarDTO; the field is
 * null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationOwnerCarRestResponse extends RestResponseBase {
    public OrganizationOwnerCarDTO response;

    public OrganizationOwnerCarDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationOwnerCarDTO response) {
        this.response = response;
    }
}
