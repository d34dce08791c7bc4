/*
 * Groups a scope with the NoticeConfig list for automatic notices. The scope is the namespace,
 * owner type and id, organization and category. The fields are public and also reachable through
 * getters and setters, which add no checks or defaults.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class AutoNoticeConfigCommand {

	
	public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long organizationId; 
    public Long categoryId;
	/**
	 * The list reference is stored exactly as passed. setConfigs does not copy it, and a null or
	 * empty list is accepted.
	 */
	public List<NoticeConfig> configs;

	public Long getCategoryId() {
		return categoryId;
	}
	public List<NoticeConfig> getConfigs() {
		return configs;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setConfigs(List<NoticeConfig> configs) {
		this.configs = configs;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
	
	
}
