/*
 * Response envelope for owner lookups by car: it extends RestResponseBase and holds an
 * OrganizationOwnerDTO list, the same shape as the by-address envelope.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationOwnerDTO;

import java.util.List;

public class ListOrganizationOwnersByCarRestResponse extends RestResponseBase {

    public List<OrganizationOwnerDTO> response;

    public ListOrganizationOwnersByCarRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerDTO> response) {
        this.response = response;
    }
}
