/*
 * Response envelope for owner behavior lookups: it extends RestResponseBase and carries a list of
 * OrganizationOwnerBehaviorDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOrganizationOwnerBehaviorsRestResponse extends RestResponseBase {

    public List<OrganizationOwnerBehaviorDTO> response;

    public ListOrganizationOwnerBehaviorsRestResponse() {
        super();    
    }
    
    public List<OrganizationOwnerBehaviorDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationOwnerBehaviorDTO> response) {
        this.response = response;
    }
}
