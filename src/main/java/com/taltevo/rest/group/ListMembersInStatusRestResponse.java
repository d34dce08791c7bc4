/*
 * Wraps a ListMemberCommandResponse as the response of a reply that extends RestResponseBase.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListMembersInStatusRestResponse extends RestResponseBase {

    /**
     * Public and also reachable through the accessors below, so it can be set either way.
     */
    public ListMemberCommandResponse response;

    public ListMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListMemberCommandResponse response) {
        this.response = response;
    }
}
