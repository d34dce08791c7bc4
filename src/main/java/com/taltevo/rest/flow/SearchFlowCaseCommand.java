/*
 * Filter and paging parameters for searching flow cases. The fields are public and have setters
 * but no getters, so consumers read the fields directly. Every field is a nullable wrapper: a
 * filter left unset arrives as null rather than zero or an empty string, and nothing here supplies
 * defaults or checks combinations of fields.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the search flow case call.
 */
public class SearchFlowCaseCommand {

    public Byte flowCaseSearchType;
    public Long moduleId;
    public Integer namespaceId;
    public Long organizationId;
    public Long userId;
    /**
     * pageAnchor and pageSize drive paging; both stay null when the caller sets neither.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Byte flowCaseStatus;
    public String keyword;
    /**
     * ownerId and ownerType are set independently, so either one may be present without the other.
     */
    public Long ownerId;
    public String ownerType;
    public String serviceType;

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setFlowCaseStatus(Byte flowCaseStatus) {
        this.flowCaseStatus = flowCaseStatus;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
