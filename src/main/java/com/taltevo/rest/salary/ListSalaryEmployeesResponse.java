/*
 * Page of salary employee records for one month, with two ways to reach the next page: an Integer
 * offset and a Long anchor. The class sets neither itself, so the producer decides which to fill.
 * toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li>salaryEmployeeDTO: 薪酬员工信息 {@link com.taltevo.rest.salary.SalaryEmployeeDTO}</li>
 * <li>month: 发放月份yyyyMM</li>
 * <li>nextPageOffset: 下一页的锚点</li>
 * <li>nextPageAnchor: 下一页锚点</li>
 * </ul>
 *
 */
public class ListSalaryEmployeesResponse {

	@ItemType(SalaryEmployeeDTO.class)
	public List<SalaryEmployeeDTO> salaryEmployeeDTO;

	public String month;

	/**
	 * An Integer offset, kept beside the Long anchor below. Both can be null, and nothing here
	 * requires that only one of them be set.
	 */
	public Integer nextPageOffset;

	public Long nextPageAnchor;

	public ListSalaryEmployeesResponse() {
		super();
	}

	/**
	 * Fills only the list. Month and both paging fields stay null unless they are set afterwards.
	 */
	public ListSalaryEmployeesResponse(List<SalaryEmployeeDTO> salaryEmployeeDTO) {
		super();
		this.salaryEmployeeDTO = salaryEmployeeDTO;
	}

	public String getMonth() {
		return month;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public List<SalaryEmployeeDTO> getSalaryEmployeeDTO() {
		return salaryEmployeeDTO;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setSalaryEmployeeDTO(List<SalaryEmployeeDTO> salaryEmployeeDTO) {
		this.salaryEmployeeDTO = salaryEmployeeDTO;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
