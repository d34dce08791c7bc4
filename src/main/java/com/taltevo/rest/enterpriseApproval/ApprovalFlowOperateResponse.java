/*
 * Tallies the outcome of a batch operation as failure and success counts, both starting at zero.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * <p>
 *     审批批量操作返回结果
 * </p>
 */
public class ApprovalFlowOperateResponse {

    /**
     * Both counts start at 0 rather than null, so a fresh response reports 0 and 0 even if no
     * setter runs; the boxed setters can still store null.
     */
    public Integer failedCounts = 0;
    public Integer successfulCounts = 0;

    public ApprovalFlowOperateResponse() {
    }

    public Integer getFailedCounts() {
        return failedCounts;
    }

    public Integer getSuccessfulCounts() {
        return successfulCounts;
    }

    public void setFailedCounts(Integer failedCounts) {
        this.failedCounts = failedCounts;
    }

    public void setSuccessfulCounts(Integer successfulCounts) {
        this.successfulCounts = successfulCounts;
    }
}
