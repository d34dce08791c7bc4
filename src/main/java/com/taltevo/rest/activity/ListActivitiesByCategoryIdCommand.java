/*
 * Request parameters made of namespace, category and page size, all boxed and null by default;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ListActivitiesByCategoryIdCommand {
	
	public Integer namespaceId;
	
	public Long categoryId;
	
	/**
	 * A Long rather than an int, with no default and no bounds checked here.
	 */
	public Long pageSize;

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
