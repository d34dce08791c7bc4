/*
 * Request that carries the form ids to check and the owner they belong to, given as an owner id
 * and an owner type.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 查询表单项目定制标识
 */
public class GetProjectCustomizeFlagCommand {
	
	@NotNull
	public List<Long> formIds;
	
	/**
	 * EhNamespaces 表中的主键
	 */
	public Long ownerId;
	
	/**
	 * {@link com.taltevo.rest.organization.OrganizationType}
	 */
	public String ownerType;
	
	
	public GetProjectCustomizeFlagCommand() {
	}

	public List<Long> getFormIds() {
		return formIds;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setFormIds(List<Long> formIds) {
		this.formIds = formIds;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
