/*
 * Extends RestResponseBase with a public response slot holding one OrganizationDTO, null until
 * assigned.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetContactTopDepartmentRestResponse extends RestResponseBase {

    public OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
