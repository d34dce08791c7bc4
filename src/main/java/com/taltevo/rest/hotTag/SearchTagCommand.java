/*
 * Carries a keyword search over tags, scoped by namespace, service type, module type and category,
 * and paged by a Long anchor and a page size, matching the Long nextPageAnchor of
 * SearchTagResponse.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class SearchTagCommand {

	/**
	 * Stored as given, with no trimming, case folding or null check here.
	 */
	public String keyword;

	/**
	 * Boxed Long, so it can be null; this class sets no default.
	 */
	public Long pageAnchor;

	/**
	 * Also boxed and unbounded here, so zero, negative or null values pass through unchanged.
	 */
	public Integer pageSize;

	public Integer namespaceId;

	public String serviceType;

	public Byte moduleType;

	public Long categoryId;

	public Long getCategoryId() {
		return categoryId;
	}

	public String getKeyword() {
		return keyword;
	}

	public Byte getModuleType() {
		return moduleType;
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

	public String getServiceType() {
		return serviceType;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setModuleType(Byte moduleType) {
		this.moduleType = moduleType;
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

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * JSON form through StringHelper, covering every field including a null keyword or anchor.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
