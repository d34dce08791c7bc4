/*
 * Wraps an OrganizationMenuResponse as the response payload. The value starts as null and arrives
 * through setResponse or by direct assignment to the public field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationMenuResponse;

public class OrgListAllChildrenOrganizationsRestResponse extends RestResponseBase{
    public OrganizationMenuResponse  response;


    public OrgListAllChildrenOrganizationsRestResponse() {
    }


    public OrganizationMenuResponse getResponse() {
        return response;
    }

    public void setResponse(OrganizationMenuResponse response) {
        this.response = response;
    }
}
