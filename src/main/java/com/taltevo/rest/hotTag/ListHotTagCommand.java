/*
 * Carries the filters for listing hot tags: namespace, module type, service type and category,
 * plus a page size, with no offset or anchor field.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class ListHotTagCommand {

	public Integer namespaceId;

	public Byte moduleType;

	/**
	 * Holds a HotTagServiceType code as a string; fromCode maps it back and gives null on no
	 * match.
	 */
	public String serviceType;

	public Long categoryId;

	/**
	 * Boxed Integer, so it can be null when not set; nothing here defaults or bounds it.
	 */
	public Integer pageSize;

	public Long getCategoryId() {
		return categoryId;
	}

	public Byte getModuleType() {
		return moduleType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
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

	public void setModuleType(Byte moduleType) {
		this.moduleType = moduleType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
