/*
 * Carries the identifiers and stick flag for one archive contact request: a namespace, an
 * organization, a department, a detail id and a stick value. Every field starts null and is stored
 * by its setter without validation.
 */
package com.taltevo.rest.archives;

/**
 * <ul> 
 * <li>organizationId: 机构id</li>
 * <li>departmentId: 部门id</li>
 * <li>stick: 是否置顶</li>
 * <li>detailId: 员工id</li>
 *  </ul>
 */
public class StickArchivesContactCommand {

	public Integer namespaceId;
	
	public Long organizationId;
	
	public Long departmentId;
	
	/**
	 * stick is a String, not a boolean. This class checks neither its value nor whether it is
	 * null.
	 */
	public String stick;
	
	/**
	 * detailId is a Long, so it may be null when not supplied.
	 */
	public Long detailId;

	public Long getDepartmentId() {
		return departmentId;
	}

	public Long getDetailId() {
		return detailId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public String getStick() {
		return stick;
	}

	public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setStick(String stick) {
		this.stick = stick;
	}
}
