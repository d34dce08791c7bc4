/*
 * Request that carries an owner type and id plus namespace, category and organization ids; no
 * field is validated or defaulted, so each stays null until it is assigned through the public
 * field or its setter.
 */
package com.taltevo.rest.asset;

public class ListAutoNoticeConfigCommand {
    public String ownerType;

    public Long ownerId;

    /**
     * The namespace id is an Integer while the other ids are Long, so a namespace value must fit
     * in 32 bits.
     */
    public Integer namespaceId;

    public Long categoryId;

    public Long organizationId;

    public Long getCategoryId() {
        return categoryId;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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
}
