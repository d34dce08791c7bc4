/*
 * Pairs RestResponseBase with a ListBriefApprovalRuleResponse payload, reachable through the
 * public field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListBriefApprovalRuleRestResponse extends RestResponseBase {

    public ListBriefApprovalRuleResponse response;

    public ListBriefApprovalRuleResponse getResponse() {
        return response;
    }

    public void setResponse(ListBriefApprovalRuleResponse response) {
        this.response = response;
    }
}
