/*
 * Carries the filters and paging values of an admin structure list request: owner, resource type,
 * source, and page size and anchor, each readable as a public field or through its getter and
 * setter. Unlike the resource type command, it has no toString override, so it prints in the
 * default Object form.
 */
package com.taltevo.rest.rentalv2.admin;

public class GetStructureListAdminCommand {

    public String ownerType;

    public Long ownerId;

    /**
     * Both a resourceType string and a resourceTypeId are held, and nothing here requires either
     * one or checks that they agree.
     */
    public String resourceType;

    public String sourceType;

    public Long sourceId;

    public Long resourceTypeId;

    public Integer pageSize;

    public Long pageAnchor;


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

    public String getResourceType() {
        return resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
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

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
