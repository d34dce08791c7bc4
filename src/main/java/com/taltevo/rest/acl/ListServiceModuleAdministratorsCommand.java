/*
 * Filter and paging inputs for listing service module administrators within an organization. Three
 * fields carry javax.validation @NotNull, which only takes effect when a Bean Validation validator
 * checks the object, and the setters themselves still accept null. The other fields are optional
 * narrowing criteria that stay null when unused.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListServiceModuleAdministratorsCommand {
    /**
     * ownerId, ownerType and organizationId form the required set, and a validator reports a
     * separate violation for each of them that is null.
     */
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    public Long moduleId;
    @NotNull
    public Long organizationId;
    /**
     * Byte wrapper, so an absent flag is null and stays distinct from 0.
     */
    public Byte activationFlag;
    public String keywords;
    /**
     * pageSize and pageAnchor carry no range constraints in this class, so zero or negative values
     * are stored as given.
     */
    public Integer pageSize;
    public Long pageAnchor;
    public Long communityId;
    public Long customerId;
    public String targetGroupPath;
    /**
     * namespaceId is an Integer, while the id fields above are Long.
     */
    public Integer namespaceId;

    public Byte getActivationFlag() {
        return activationFlag;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getKeywords() {
        return keywords;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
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

    public String getTargetGroupPath() {
        return targetGroupPath;
    }

    public void setActivationFlag(Byte activationFlag) {
        this.activationFlag = activationFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public void setTargetGroupPath(String targetGroupPath) {
        this.targetGroupPath = targetGroupPath;
    }

    /**
     * Rendering is handed to StringHelper.toJsonString for the whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
