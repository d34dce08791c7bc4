/*
 * Carries one month of shift scheduling for an owner and its punch organization as a plain
 * public-field bean. It holds the month, the owner id and type, the punch organization id, and a
 * list of per-employee rows. Getters and setters only read and write these fields, and toString
 * renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PunchSchedulingDTO {
	/**
	 * 年月 如 201702
	 */
	public Long month;

	/**
	 * 公司id
	 */
	public Long ownerId;

	/**
	 * EhOrganizations
	 */
	public String ownerType;

	/**
	 * 打卡公司id，punch_organization_id
	 */
	public Long punchOriganizationId;

	@ItemType(PunchSchedulingEmployeeDTO.class)
	public List<PunchSchedulingEmployeeDTO> employees;


	public List<PunchSchedulingEmployeeDTO> getEmployees() {
		return employees;
	}

	public Long getMonth() {
		return month;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPunchOriganizationId() {
		return punchOriganizationId;
	}

	public void setEmployees(List<PunchSchedulingEmployeeDTO> employees) {
		this.employees = employees;
	}

	public void setMonth(Long month) {
		this.month = month;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPunchOriganizationId(Long punchOriganizationId) {
		this.punchOriganizationId = punchOriganizationId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
