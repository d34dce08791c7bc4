/*
 * Subclasses RestResponseBase to hold a ListNextBranchesResponse payload, exposed both as a public
 * field and through a getter and setter.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class ListNextBranchesRestResponse extends RestResponseBase {
    public ListNextBranchesResponse response;

    public ListNextBranchesResponse getResponse() {
        return response;
    }

    public void setResponse(ListNextBranchesResponse response) {
        this.response = response;
    }
}
