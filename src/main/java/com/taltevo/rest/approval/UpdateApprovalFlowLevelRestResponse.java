/*
 * Pairs RestResponseBase with an UpdateApprovalFlowLevelResponse payload, reachable through the
 * public field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class UpdateApprovalFlowLevelRestResponse extends RestResponseBase {

    public UpdateApprovalFlowLevelResponse response;

    public UpdateApprovalFlowLevelResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateApprovalFlowLevelResponse response) {
        this.response = response;
    }
}
