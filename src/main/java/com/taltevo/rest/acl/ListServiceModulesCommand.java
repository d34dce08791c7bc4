/*
 * Query inputs for listing service modules under an owner, with a byte type code, a parent id and
 * a level as filters, plus pageAnchor and pageSize for paging. All fields are nullable wrappers,
 * so null marks a value that was not given.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ListServiceModulesCommand {

    public Long ownerId;

    public String ownerType;

    /**
     * Byte wrapper rather than byte, so an unset type is null and cannot be mistaken for code 0.
     */
    public Byte type;

    public Long parentId;

    public Long pageAnchor;

    public Integer pageSize;
    
    /**
     * level and parentId are independent fields, and nothing in this class checks that they agree.
     */
    public Integer level;

    public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * String form comes from StringHelper.toJsonString applied to this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
