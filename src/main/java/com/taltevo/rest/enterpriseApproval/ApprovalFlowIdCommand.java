/*
 * Request body naming one flow case, with an optional app id; toString renders the whole object as
 * JSON through StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * <p>
 *     审批流程
 * </p>
 */
public class ApprovalFlowIdCommand {
    public Long flowCaseId;    // 审批实例id
    public Long appId;

    /**
     * Declared explicitly because the one-argument constructor below would otherwise remove the
     * implicit no-arg one; both ids start null.
     */
    public ApprovalFlowIdCommand() {

    }

    public Long getAppId() {
        return appId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets only flowCaseId; appId stays null until its setter runs.
     */
    public ApprovalFlowIdCommand(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
