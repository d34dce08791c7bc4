/*
 * Pairs RestResponseBase with a ListBriefApprovalFlowResponse payload, reachable through the
 * public field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

/**<p>返回简版审批流程列表</p>
 */
public class ListBriefApprovalFlowRestResponse extends RestResponseBase {

    public ListBriefApprovalFlowResponse response;

    public ListBriefApprovalFlowResponse getResponse() {
        return response;
    }

    public void setResponse(ListBriefApprovalFlowResponse response) {
        this.response = response;
    }
}
