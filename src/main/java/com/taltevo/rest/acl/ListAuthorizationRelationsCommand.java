/*
 * Request parameters for listing authorization relations by app, module and owner, with pageAnchor
 * and pageSize as paging inputs. Every field is a nullable wrapper, so an unset value stays null
 * rather than zero.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ListAuthorizationRelationsCommand {
    public Long appId;
    public Long moduleId;
    public Long ownerId;
    public String ownerType;
    /**
     * Same Long type as ListAuthorizationRelationsResponse.nextPageAnchor, so a value read from a
     * response can be copied straight into this field.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    public Long getModuleId() {
        return moduleId;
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

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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

    /**
     * Replaces Object's class-name-and-hash form with whatever StringHelper.toJsonString renders
     * for this whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
