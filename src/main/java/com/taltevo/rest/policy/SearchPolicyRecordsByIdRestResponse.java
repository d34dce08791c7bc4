/*
 * Carries one PolicyDTO in response over RestResponseBase, the same payload type as
 * SearchPolicyByIdRestResponse.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyRecordsByIdRestResponse extends RestResponseBase {

    public PolicyDTO response;
    
    public SearchPolicyRecordsByIdRestResponse() {
    }

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }
    
}
