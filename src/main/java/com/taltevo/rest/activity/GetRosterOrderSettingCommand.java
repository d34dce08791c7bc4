/*
 * Request parameters made of namespace, category, a linked-resource byte and a resource type id.
 * The two-argument constructor sets only namespace and category, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetRosterOrderSettingCommand {
	
	public Integer namespaceId;
	
	public Long categoryId;
	
	public Byte linkedResource;
	
	public Integer resourceTypeId;
	
	public GetRosterOrderSettingCommand() {}
	
	/**
	 * Leaves linkedResource and resourceTypeId null; callers who need them must use the setters.
	 * For example, new GetRosterOrderSettingCommand(1, 2L) yields namespaceId 1, categoryId 2, and
	 * both other fields null.
	 */
	public GetRosterOrderSettingCommand(Integer namespaceId, Long categoryId ) {
		this.namespaceId = namespaceId;
		this.categoryId = categoryId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Byte getLinkedResource() {
		return linkedResource;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getResourceTypeId() {
		return resourceTypeId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setLinkedResource(Byte linkedResource) {
		this.linkedResource = linkedResource;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setResourceTypeId(Integer resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
