/*
 * Returns an organization's communities, reusing the namespace package's community listing type as
 * the payload of the shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.namespace.ListCommunityByNamespaceCommandResponse;

public class ListCommunitiesByOrganizationIdRestResponse extends RestResponseBase {

    public ListCommunityByNamespaceCommandResponse response;

    public ListCommunityByNamespaceCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunityByNamespaceCommandResponse response) {
        this.response = response;
    }
}
