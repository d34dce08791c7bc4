/*
 * Carries a PolicyResponse page in response over RestResponseBase, the same shape as
 * ListPoliciesRestResponse.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPoliciesRestResponse extends RestResponseBase {

    public PolicyResponse response;
    
    public SearchPoliciesRestResponse() {
    
    }

    public PolicyResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyResponse response) {
        this.response = response;
    }
    
}
