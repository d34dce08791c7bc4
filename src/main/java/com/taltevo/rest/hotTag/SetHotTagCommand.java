/*
 * Names one tag and the service type, category, namespace and module type that scope it, as input
 * for marking that tag hot.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class SetHotTagCommand {

	public String name;

	/**
	 * String form of a HotTagServiceType code; HotTagServiceType.fromCode maps it back and returns
	 * null when nothing matches.
	 */
	public String serviceType;

	public Long categoryId;

	public Integer namespaceId;

	public Byte moduleType;

	public Long getCategoryId() {
		return categoryId;
	}

	public Byte getModuleType() {
		return moduleType;
	}

	public String getName() {
		return name;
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

	public void setName(String name) {
		this.name = name;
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
