/*
 * Carries one EnterpriseApprovalDTO as the payload of a RestResponseBase reply; the explicit empty
 * constructor adds nothing beyond the default.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>企业审批创建响应</p>
 */
public class CreateEnterpriseApprovalRestResponse extends RestResponseBase {

    public EnterpriseApprovalDTO response;

    public CreateEnterpriseApprovalRestResponse() {
    }

    public EnterpriseApprovalDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseApprovalDTO response) {
        this.response = response;
    }
}
