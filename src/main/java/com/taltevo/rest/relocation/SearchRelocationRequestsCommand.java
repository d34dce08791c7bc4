/*
 * Carries the filters and paging inputs for a search over relocation requests, as a mutable bean
 * with public fields and matching accessors, and renders itself through StringHelper.toJsonString.
 * Every field has a boxed or reference type, so any of them can be left null. Nothing here checks
 * ranges or fills defaults, so whatever reads the command must handle missing or out-of-range
 * values itself.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

public class SearchRelocationRequestsCommand {
    /**
     * Scope of the search: application, namespace and owner; ownerType is a free string and is not
     * checked against any fixed set.
     */
    public Long appId;
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    /**
     * Two paging styles sit side by side, a page number with a page size and an anchor, and this
     * class does not decide which one applies when both are set.
     */
    public Integer pageNumber;
    public Integer pageSize;
    public Long pageAnchor;
    
    public Long currentPMId;
    public Long currentProjectId;
    
    /**
     * Holds a RelocationRequestStatus code; RelocationRequestStatus.fromCode maps it back to a
     * constant and returns null for a null or unknown byte.
     */
    public Byte status;
    
    public String keyword;
    
    /**
     * Bounds of a time window held as Long values; this class does not enforce that startTime
     * comes before endTime.
     */
    public Long startTime;
    public Long endTime;
    
    public Long getAppId() {
        return appId;
    }
    public Long getCurrentPMId() {
        return currentPMId;
    }
    public Long getCurrentProjectId() {
        return currentProjectId;
    }
    public Long getEndTime() {
        return endTime;
    }
    public String getKeyword() {
        return keyword;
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
    public Integer getPageNumber() {
        return pageNumber;
    }
    public Integer getPageSize() {
        return pageSize;
    }
    public Long getStartTime() {
        return startTime;
    }
    public Byte getStatus() {
        return status;
    }
    public void setAppId(Long appId) {
        this.appId = appId;
    }
    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }
    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public void setStatus(Byte status) {
        this.status = status;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
