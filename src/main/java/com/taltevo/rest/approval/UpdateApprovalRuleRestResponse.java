/*
 * Pairs RestResponseBase with an UpdateApprovalRuleResponse payload, reachable through the public
 * field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class UpdateApprovalRuleRestResponse extends RestResponseBase {

    public UpdateApprovalRuleResponse response;

    public UpdateApprovalRuleResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateApprovalRuleResponse response) {
        this.response = response;
    }
}
