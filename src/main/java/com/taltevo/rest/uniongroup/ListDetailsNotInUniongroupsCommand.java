/*
 * Request holder for a paged listing scoped by organization, department and namespace, with an
 * optional contact name filter. Every field is a boxed type, so any of them can be left null, and
 * toString serialises the whole object to JSON via StringHelper.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.util.StringHelper;

public class ListDetailsNotInUniongroupsCommand {
	public Integer pageSize;
	public Integer versionCode;
	public Long organizationId;
	public Long departmentId;
	/**
	 * Paging offset paired with pageSize; nothing here applies a default or bounds, so null or
	 * negative values pass through unchanged.
	 */
	public Integer pageOffset; 
    public Integer namespaceId; 
	public String contactName;


	public String getContactName() {
		return contactName;
	}

	public Long getDepartmentId() {
		return departmentId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Integer getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}
	
	
	public Integer getVersionCode() {
		return versionCode;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageOffset(Integer pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	
	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	 
	

}
