/*
 * Carries a PolicyRecordResponse, a page of PolicyRecordDTO items and its nextPageAnchor, in
 * response over RestResponseBase.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyRecordsRestResponse extends RestResponseBase {

    public PolicyRecordResponse response;
    
    public SearchPolicyRecordsRestResponse() {
    }

    public PolicyRecordResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyRecordResponse response) {
        this.response = response;
    }
    
}
