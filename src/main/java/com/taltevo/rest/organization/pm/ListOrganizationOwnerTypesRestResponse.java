/*
 * Response envelope for owner type listings: it extends RestResponseBase and carries a list of
 * OrganizationOwnerTypeDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerTypesRestResponse extends RestResponseBase {

    public List<OrganizationOwnerTypeDTO> response;

    public ListOrganizationOwnerTypesRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerTypeDTO> response) {
        this.response = response;
    }
}
