/*
 * Request body for acting on several flow cases at once, scoped by an app id and an organization
 * id. toString serializes it to JSON through StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>
 *     审批流程
 * </p>
 */
public class ApprovalFlowIdsCommand {
    /**
     * Tags the list with its Long element class, which generic erasure removes at runtime.
     */
    @ItemType(Long.class)
    public List<Long> flowCaseIds;
    public Long appId;
    public Long organizationId;

    /**
     * No-arg constructor kept alongside the list constructor below; all three fields start null.
     */
    public ApprovalFlowIdsCommand() {

    }

    public Long getAppId() {
        return appId;
    }

    public List<Long> getFlowCaseIds() {
        return flowCaseIds;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setFlowCaseIds(List<Long> flowCaseIds) {
        this.flowCaseIds = flowCaseIds;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Stores the caller's list reference as given and leaves appId and organizationId null.
     */
    public ApprovalFlowIdsCommand(List<Long> flowCaseIds) {
        this.flowCaseIds = flowCaseIds;
    }
}
