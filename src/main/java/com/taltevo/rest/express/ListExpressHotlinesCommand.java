/*
 * Collects the inputs for a paged hotline listing: owner type and id, optional app, project and PM
 * ids, and a page size with a page anchor. All fields are public nullable wrappers with getters
 * and setters, and toString emits JSON through StringHelper.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class ListExpressHotlinesCommand {

    public Long appId;
    public Long ownerId;
    public String ownerType;
    public Long currentProjectId;
    public Long currentPMId;
    /**
     * Both paging inputs are boxed and may be null, so how a missing size or anchor is treated
     * falls to the code that handles this command.
     */
    public Integer pageSize;
    public Long pageAnchor;


    public ListExpressHotlinesCommand() {
        super();
    }

    /**
     * Fills owner and paging fields only; appId, currentProjectId and currentPMId stay null until
     * their setters are called.
     */
    public ListExpressHotlinesCommand(String ownerType, Long ownerId, Integer pageSize, Long pageAnchor) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.pageSize = pageSize;
        this.pageAnchor = pageAnchor;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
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

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
