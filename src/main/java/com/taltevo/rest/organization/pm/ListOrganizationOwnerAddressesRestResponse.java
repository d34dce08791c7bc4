/*
 * Response envelope for owner address lookups: it extends RestResponseBase and carries a list of
 * OrganizationOwnerAddressDTO, which is null rather than empty until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerAddressesRestResponse extends RestResponseBase {

    public List<OrganizationOwnerAddressDTO> response;

    public ListOrganizationOwnerAddressesRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerAddressDTO> response) {
        this.response = response;
    }
}
