/*
 * Carries a single organization tree node as the payload on top of the shared REST response base
 * class.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListAllTreeOrganizationsRestResponse extends RestResponseBase {

    public OrganizationTreeDTO response;

    public OrganizationTreeDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationTreeDTO response) {
        this.response = response;
    }
}
