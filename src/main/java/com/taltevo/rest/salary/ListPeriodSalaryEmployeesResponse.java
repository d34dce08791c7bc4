/*
 * Page of employees in one period's salary group, together with the group's entities, counts of
 * unchecked and checked staff, and a next-page anchor. The one-argument constructor fills only the
 * employee list. The entities, both counts and the anchor stay null until setters run. Nothing
 * here keeps the counts in step with the list, and toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li>salaryGroupEntities : 薪酬组信息</li>
 * <li>uncheckCount: 当月薪酬组未确认人数</li>
 * <li>checkedCount: 当月薪酬组已确认人数</li>
 * <li>salaryPeriodEmployees: 当月薪酬组员工表信息列表</li>
 * <li>nextPageAnchor: 下一页锚点</li>
 * </ul>
 *
 */
public class ListPeriodSalaryEmployeesResponse {

	@ItemType(SalaryGroupEntityDTO.class)
	public List<SalaryGroupEntityDTO> salaryGroupEntities;

	/**
	 * These are boxed Integers, so null means not set rather than zero. They are not derived from
	 * salaryPeriodEmployees, so on a paged reply their sum need not equal that list's size.
	 */
	public Integer uncheckCount;
	public Integer checkedCount;
	public Long nextPageAnchor;

	@ItemType(SalaryPeriodEmployeeDTO.class)
	public List<SalaryPeriodEmployeeDTO> salaryPeriodEmployees;

	public ListPeriodSalaryEmployeesResponse() {
		super();
	}

	/**
	 * Builds the reply from the employee list alone and keeps the given reference. Later changes
	 * to that list are therefore visible through getSalaryPeriodEmployees.
	 */
	public ListPeriodSalaryEmployeesResponse(List<SalaryPeriodEmployeeDTO> salaryPeriodEmployees) {
		super();
		this.salaryPeriodEmployees = salaryPeriodEmployees;
	}

	public Integer getCheckedCount() {
		return checkedCount;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<SalaryGroupEntityDTO> getSalaryGroupEntities() {
		return salaryGroupEntities;
	}

	public List<SalaryPeriodEmployeeDTO> getSalaryPeriodEmployees() {
		return salaryPeriodEmployees;
	}

	public Integer getUncheckCount() {
		return uncheckCount;
	}

	public void setCheckedCount(Integer checkedCount) {
		this.checkedCount = checkedCount;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setSalaryGroupEntities(List<SalaryGroupEntityDTO> salaryGroupEntities) {
		this.salaryGroupEntities = salaryGroupEntities;
	}

	public void setSalaryPeriodEmployees(List<SalaryPeriodEmployeeDTO> salaryPeriodEmployees) {
		this.salaryPeriodEmployees = salaryPeriodEmployees;
	}

	public void setUncheckCount(Integer uncheckCount) {
		this.uncheckCount = uncheckCount;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
