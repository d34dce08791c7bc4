/*
 * Request payload for creating an equipment category under a parent category, in a namespace;
 * toString renders it as JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateEquipmentCategoryCommand {
    public Integer namespaceId;
	
    @NotNull
	public Long    parentId;
	public String  name;
	
	public String getName() {
		return name;
	}
	
	public Integer getNamespaceId() {
		return namespaceId;
	}
	
	public Long getParentId() {
		return parentId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
