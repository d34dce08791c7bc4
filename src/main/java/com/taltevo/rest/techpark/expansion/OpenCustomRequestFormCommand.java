/*
 * Request to open a custom request form, naming namespace, category, organization, an owner by id
 * and type, and a source type. It has no toString override, so printing it gives Object's default
 * class-and-hash text. ownerType and sourceType are plain strings with no check against a fixed
 * set of values.
 */
package com.taltevo.rest.techpark.expansion;

public class OpenCustomRequestFormCommand {
    public Integer namespaceId;

    public Long categoryId;

    public Long organizationId;

    /**
     * ownerId and ownerType are set separately; nothing here requires both to be present together.
     */
    public Long ownerId;

    public String ownerType;

    /**
     * A free String rather than an enum, so any value passes through unchecked.
     */
    public String sourceType;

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

    public String getSourceType() {
        return sourceType;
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

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
