/*
 * Wraps a ListGroupsByApprovalStatusResponse, a page of groups with the next anchor, as the
 * payload of a RestResponseBase; response is null until setResponse runs.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListGroupsByApprovalStatusRestResponse extends RestResponseBase {

    public ListGroupsByApprovalStatusResponse response;

    public ListGroupsByApprovalStatusRestResponse() {
    }

    public ListGroupsByApprovalStatusResponse getResponse() {

        return response;
    }

    public void setResponse(ListGroupsByApprovalStatusResponse response) {

        this.response = response;
    }

}
