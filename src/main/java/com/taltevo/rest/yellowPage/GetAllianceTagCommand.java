/*
 * Request for alliance tags, scoped by namespace and owner and filtered by top-level tag type,
 * with optional anchor-based paging. The four NotNull fields are required once Bean Validation
 * runs. The two paging fields may stay null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 *     <li>type: 一级标签type(1 - 公共标签;2 - 商家标签)</li>
 *     <li>ownerType: ownerType</li>
 *     <li>ownerId: ownerId</li>
 *  	<li>pageAnchor: 锚点</li>
 * 		<li>pageSize: 每页大小</li>
 * </ul>
 */
public class GetAllianceTagCommand {
    /**
     * Required although the Javadoc list omits it. It is a boxed Integer, so it is null until set.
     */
    @NotNull
    public Integer namespaceId;
    /**
     * Per the Javadoc, 1 selects public tags and 2 selects merchant tags. Nothing here rejects
     * other numbers.
     */
    @NotNull
    public Long type;

    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;

    /**
     * Optional paging anchor. This class gives it no default, so null is passed through unchanged.
     */
    public Long pageAnchor;

    /**
     * Optional page size with no default or range check in this class. Null, zero and negative
     * values are all stored as given.
     */
    public Integer pageSize;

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

    public Long getType() {
        return type;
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

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
