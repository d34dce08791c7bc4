/*
 * Carries a month-scheduling request for punch rules, in which the owner id and type are required.
 * The other fields hold an organization id, a rule name, a query time, a target id and type, and
 * two lists: the employees and the time rules. All fields are public and can also be reached
 * through getters and setters, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.PunchTimeRuleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>employees: 员工列表 {@link com.taltevo.rest.techpark.punch.admin.PunchSchedulingEmployeeDTO}</li>
 * <li>ownerId: ownerId</li>
 * <li>ownerType: ownerType</li>
 * <li>punchOriganizationId: punchOriganizationId</li>
 * <li>punchRuleName: punchRuleName</li>
 * <li>queryTime: queryTime</li>
 * <li>targetId: targetId</li>
 * <li>targetType: targetType</li>
 * <li>timeRules: timeRules </li>{@link com.taltevo.rest.techpark.punch.PunchTimeRuleDTO}
 * </ul>
 */
public class ListPunchSchedulingMonthCommand {
	@ItemType(PunchSchedulingEmployeeDTO.class)
	public List<PunchSchedulingEmployeeDTO> employees;
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	public Long punchOriganizationId;
	public String punchRuleName;
	/**
	 * Boxed Long with no range check, so null marks a query time that was never set.
	 */
	public Long queryTime;
	public Long targetId;
	public String targetType;
	/**
	 * Typed with PunchTimeRuleDTO from the parent punch package, while the employee list uses a
	 * type from this package.
	 */
	@ItemType(PunchTimeRuleDTO.class)
	public List<PunchTimeRuleDTO> timeRules;
	
	public List<PunchSchedulingEmployeeDTO> getEmployees() {
		return employees;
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
	public String getPunchRuleName() {
		return punchRuleName;
	}
	public Long getQueryTime() {
		return queryTime;
	}
	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public List<PunchTimeRuleDTO> getTimeRules() {
		return timeRules;
	}
	public void setEmployees(List<PunchSchedulingEmployeeDTO> employees) {
		this.employees = employees;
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
	public void setPunchRuleName(String punchRuleName) {
		this.punchRuleName = punchRuleName;
	}
	public void setQueryTime(Long queryTime) {
		this.queryTime = queryTime;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public void setTimeRules(List<PunchTimeRuleDTO> timeRules) {
		this.timeRules = timeRules;
	}
	
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
