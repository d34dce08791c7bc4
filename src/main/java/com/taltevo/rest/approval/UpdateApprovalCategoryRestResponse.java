/*
 * Pairs RestResponseBase with an UpdateApprovalCategoryResponse payload, reachable through the
 * public field or through getResponse and setResponse.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class UpdateApprovalCategoryRestResponse extends RestResponseBase {

    public UpdateApprovalCategoryResponse response;

    public UpdateApprovalCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateApprovalCategoryResponse response) {
        this.response = response;
    }
}
