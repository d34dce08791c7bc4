/*
 * Carries the parameters of a resource type list request as public fields with matching getters
 * and setters, and builds its text form through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class GetResourceTypeListCommand {
    /**
     * Every field uses a boxed type, so any of them can stay null when a caller leaves it unset,
     * instead of defaulting to zero or false.
     */
    public String resourceType;
    public Integer namespaceId;
    public Long communityId;
    public Byte menuType;
    public Long pageAnchor;
    public Integer pageSize;


    public Long getCommunityId() {
        return communityId;
    }

    public Byte getMenuType() {
        return menuType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMenuType(Byte menuType) {
        this.menuType = menuType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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


    /**
     * Builds the text by passing this whole instance to StringHelper.toJsonString rather than
     * joining the fields here.
     */
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
