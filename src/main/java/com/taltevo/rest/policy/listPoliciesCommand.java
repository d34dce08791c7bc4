/*
 * Plain holder for the parameters of a listing request: namespace, an owner given by type and id,
 * the current user id, an optional title, and a page size and anchor for paging. Fields are public
 * and also have getters and setters, and nothing is validated or defaulted, so any field may be
 * null.
 */
package com.taltevo.rest.policy;

public class listPoliciesCommand {

    public Integer namespaceId;

    public Long currentPMId;

    public String ownerType;

    /**
     * Read together with ownerType, which gives the kind of owner this id refers to.
     */
    public Long ownerId;

    /**
     * Boxed, so a missing page size stays null instead of becoming zero.
     */
    public Integer pageSize;

    /**
     * Boxed like pageSize, so a first request can leave the anchor null.
     */
    public Long pageAnchor;

    public String title;

    public Long getCurrentPMId() {
        return currentPMId;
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

    public String getTitle() {
        return title;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
