/*
 * Describes one tag: its id and name plus the service type, category, namespace and module type it
 * belongs to, the same scoping fields the hot tag commands carry.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class TagDTO {

	/**
	 * Boxed Long, so null until set; none of the command classes in this package has an id field.
	 */
	public Long id;

	public String name;

	/**
	 * Kept as a string code, not the enum, so values outside HotTagServiceType are stored without
	 * a check.
	 */
	public String serviceType;

	public Long categoryId;

	public Integer namespaceId;

	public Byte moduleType;

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getId() {
		return id;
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

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * JSON output through StringHelper, as in the other classes of this package.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
