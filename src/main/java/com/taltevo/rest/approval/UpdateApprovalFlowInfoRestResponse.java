/*
 * Pairs RestResponseBase with an UpdateApprovalFlowInfoResponse payload, reachable through the
 * public field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class UpdateApprovalFlowInfoRestResponse extends RestResponseBase {

    public UpdateApprovalFlowInfoResponse response;

    public UpdateApprovalFlowInfoResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateApprovalFlowInfoResponse response) {
        this.response = response;
    }
}
