/*
 * Pairs RestResponseBase with a ListApprovalRuleResponse payload, reachable through the public
 * field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

/**
 * 审批规则列表返回
 */
public class ListApprovalRuleRestResponse extends RestResponseBase {

    public ListApprovalRuleResponse response;

    public ListApprovalRuleResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalRuleResponse response) {
        this.response = response;
    }
}
