/*
 * Response envelope for car lookups by address: it extends RestResponseBase and carries a list of
 * OrganizationOwnerCarDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerCarsByAddressRestResponse extends RestResponseBase {

    public List<OrganizationOwnerCarDTO> response;

    public ListOrganizationOwnerCarsByAddressRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerCarDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerCarDTO> response) {
        this.response = response;
    }
}
