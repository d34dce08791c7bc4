/*
 * Carries a single PolicyDTO in response over RestResponseBase; the field is null until
 * setResponse is called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyByIdRestResponse extends RestResponseBase {

    public PolicyDTO response;
    
    public SearchPolicyByIdRestResponse() {

    }

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }
    
}
