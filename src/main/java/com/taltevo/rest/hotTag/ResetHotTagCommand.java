/*
 * Carries a list of tag names with the namespace, service type, category and module type that
 * scope them, as input for resetting hot tags.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ResetHotTagCommand {

	/**
	 * setNames stores the caller's list reference and getNames returns it as is, so later changes
	 * to that list show through; it may also be null or empty.
	 */
	@ItemType(String.class)
	public List<String> names;

	public Integer namespaceId;

	public String serviceType;

	public Long categoryId;

	public Byte moduleType;

	public Long getCategoryId() {
		return categoryId;
	}

	public Byte getModuleType() {
		return moduleType;
	}

	public List<String> getNames() {
		return names;
	}

	public Integer getNamespaceId() {
		return namespaceId;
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

	public void setNames(List<String> names) {
		this.names = names;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
