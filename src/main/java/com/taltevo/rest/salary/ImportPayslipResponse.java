/*
 * Result of importing a payslip: its period, its name and its detail lines. Either constructor can
 * build it, or setters can fill it after the no-argument one. toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * 
 * <li>salaryPeriod : 工资条所属月份，格式为yyyyMM，如201609代表16年9月。</li>
 * <li>payslipName: 工资条的名称</li>
 * <li>details: 工资条工资明细列表，见PayslipDetailDTO</li>
 * </ul>
 *
 */
public class ImportPayslipResponse {

	public String salaryPeriod;

	public String payslipName;

	@ItemType(PayslipDetailDTO.class)
	public List<PayslipDetailDTO> details;

	public ImportPayslipResponse() {
		super();
	}

	/**
	 * The parameters run period, name, details, but the assignments run in a different order. This
	 * has no effect, because each assignment writes a separate field. The details list is kept by
	 * reference, so later changes the caller makes to it show here.
	 */
	public ImportPayslipResponse(String salaryPeriod, String payslipName, List<PayslipDetailDTO> details) {
		super();
		this.payslipName = payslipName;
		this.salaryPeriod = salaryPeriod;
		this.details = details;
	}

	public List<PayslipDetailDTO> getDetails() {
		return details;
	}

	public String getPayslipName() {
		return payslipName;
	}

	public String getSalaryPeriod() {
		return salaryPeriod;
	}

	public void setDetails(List<PayslipDetailDTO> details) {
		this.details = details;
	}

	public void setPayslipName(String payslipName) {
		this.payslipName = payslipName;
	}

	public void setSalaryPeriod(String salaryPeriod) {
		this.salaryPeriod = salaryPeriod;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
