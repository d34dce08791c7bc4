/*
 * Request body for handing several flow cases to the same set of inner ids, scoped by organization
 * and app. It has no outer-id list, unlike the single-case DeliverApprovalFlowCommand. toString
 * serializes it to JSON through StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>
 *     审批内外部转交
 * </p>
 */
public class DeliverApprovalFlowsCommand {
    @ItemType(Long.class)
    public List<Long> flowCaseIds;
    @ItemType(Long.class)
    public List<Long> innerIds;
    public Long organizationId;
    public Long appId;

    /**
     * This is the only constructor, so every field starts null and must be set separately.
     */
    public DeliverApprovalFlowsCommand() {

    }

    public Long getAppId() {
        return appId;
    }

    public List<Long> getFlowCaseIds() {
        return flowCaseIds;
    }

    public List<Long> getInnerIds() {
        return innerIds;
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

    public void setInnerIds(List<Long> innerIds) {
        this.innerIds = innerIds;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
