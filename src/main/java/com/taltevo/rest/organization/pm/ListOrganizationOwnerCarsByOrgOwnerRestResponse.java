/*
 * Response envelope for car lookups by organization owner: it extends RestResponseBase and holds
 * an OrganizationOwnerCarDTO list, the same shape as the by-address envelope.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerCarsByOrgOwnerRestResponse extends RestResponseBase {

    public List<OrganizationOwnerCarDTO> response;

    public ListOrganizationOwnerCarsByOrgOwnerRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerCarDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerCarDTO> response) {
        this.response = response;
    }
}
