/*
 * Holds the query for a keyword region search. keyword and scope carry @NotNull, so validation
 * rejects requests that lack them; the parent, namespace, sort and status filters are optional
 * nullable fields. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListRegionByKeywordCommand {

	//尽量在搜索时加上parent-id 中国-> 省-> 市 -> 区
	//县和镇比较难搜索到
	@NotNull
	public String keyword;
	/**
	 * A nullable Integer that stays null when the caller names no namespace.
	 */
	public Integer namespaceId;
    public Long parentId;
    @NotNull
    public Byte scope;
    public String sortBy;
    /**
     * A nullable Byte; this command itself does not limit which values sortBy or sortOrder may
     * take.
     */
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
