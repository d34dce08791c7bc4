/*
 * Answers the enterprise-by-namespace query, reusing the PM organization listing type as payload
 * on the shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListEnterpriseByNamespaceIdsRestResponse extends RestResponseBase {
    public ListPMOrganizationsResponse response;

    public ListPMOrganizationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPMOrganizationsResponse response) {
        this.response = response;
    }
}
