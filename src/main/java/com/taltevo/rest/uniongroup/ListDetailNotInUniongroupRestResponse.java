/*
 * Response wrapper whose payload is a ListOrganizationMemberCommandResponse from the organization
 * package, stored in the public response field alongside whatever RestResponseBase carries.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationMemberCommandResponse;

public class ListDetailNotInUniongroupRestResponse  extends RestResponseBase {
    
    public ListOrganizationMemberCommandResponse response;

    public ListOrganizationMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationMemberCommandResponse response) {
        this.response = response;
    }

}
