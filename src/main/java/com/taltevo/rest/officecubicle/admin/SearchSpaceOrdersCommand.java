/*
 * Search criteria for space orders. The criteria cover an app id, a date range held as Longs,
 * current PM and project ids, namespace and owner scoping, free-text reservation keyword and space
 * name, and a workflow status code. The class pages by anchor and size. Every field is public and
 * boxed, so any criterion can be null. This class does not validate or combine the fields.
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class SearchSpaceOrdersCommand {
    public Long appId;
    /**
     * beginDate and endDate are Longs rather than date types, and nothing here checks that
     * beginDate is not after endDate.
     */
    public Long beginDate;
    /**
     * currentPMId and currentProjectId are stored independently of ownerId and ownerType; no
     * setter ties them together.
     */
    public Long currentPMId;
    public Long currentProjectId;
    public Long endDate;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * Paging uses the anchor returned by the previous SearchSpaceOrdersResponse together with
     * pageSize.
     */
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * reserveKeyword and spaceName are stored as given, with no trimming or length limit applied
     * here.
     */
    public String reserveKeyword;
    public String spaceName;
    /**
     * Workflow status is a Byte code whose values are not defined in this class.
     */
    public Byte workFlowStatus;

    public SearchSpaceOrdersCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getReserveKeyword() {
        return reserveKeyword;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public Byte getWorkFlowStatus() {
        return workFlowStatus;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReserveKeyword(String reserveKeyword) {
        this.reserveKeyword = reserveKeyword;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setWorkFlowStatus(Byte workFlowStatus) {
        this.workFlowStatus = workFlowStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
