/*
 * Wraps a PolicyResponse, which holds a list of PolicyDTO items and a nextPageAnchor, in the
 * response field over RestResponseBase.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class ListPoliciesRestResponse extends RestResponseBase {

    public PolicyResponse response;

    public ListPoliciesRestResponse() {

    }

    public PolicyResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyResponse response) {
        this.response = response;
    }

}
