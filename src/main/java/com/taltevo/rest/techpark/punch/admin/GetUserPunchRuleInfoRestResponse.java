/*
 * Wraps a GetUserPunchRuleInfoResponse as the payload of a RestResponseBase reply. The rule
 * details then travel inside the standard response envelope.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class GetUserPunchRuleInfoRestResponse extends RestResponseBase {
    
    public GetUserPunchRuleInfoResponse response;
    
    public GetUserPunchRuleInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPunchRuleInfoResponse response) {
        this.response = response;
    }
    
}
