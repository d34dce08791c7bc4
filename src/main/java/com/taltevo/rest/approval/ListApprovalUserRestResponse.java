/*
 * Pairs RestResponseBase with a ListApprovalUserResponse payload, reachable through the public
 * field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

/**
 * 审批人员列表返回
 */
public class ListApprovalUserRestResponse extends RestResponseBase {

    public ListApprovalUserResponse response;

    public ListApprovalUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalUserResponse response) {
        this.response = response;
    }
}
