/*
 * Holds the filters for listing regions. It has the same fields as ListRegionByKeywordCommand, but
 * none carries a validation annotation, so every field, keyword included, may be null.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

public class ListRegionCommand {
    
    public String keyword;
    public Integer namespaceId;
    public Long parentId;
    public Byte scope;
    public String sortBy;
    public Byte sortOrder;
    public Byte status;

    public String getKeyword() {
		return keyword;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getParentId() {
        return parentId;
    }

    public Byte getScope() {
        return scope;
    }

    public String getSortBy() {
        return sortBy;
    }

    public Byte getSortOrder() {
        return sortOrder;
    }

    public Byte getStatus() {
        return status;
    }

    public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortOrder(Byte sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
