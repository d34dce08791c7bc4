/*
 * Holds one page of employee payment authorization entries together with the offset needed to
 * request the next page.
 */
package com.taltevo.rest.enterprisepaymentauth;

import java.util.List;

public class ListEnterprisePaymentSceneEmployeeLimitResponse {

	public ListEnterprisePaymentSceneEmployeeLimitResponse() {

	}

	public List<EmployeePaymentAuthDTO>	employeeAuths;

	/**
	 * No default is assigned here, so the offset stays null until setNextPageOffset is called or
	 * the field is written directly.
	 */
	public Integer							nextPageOffset;

	public List<EmployeePaymentAuthDTO> getEmployeeAuths() {
		return employeeAuths;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public void setEmployeeAuths(List<EmployeePaymentAuthDTO> employeeAuths) {
		this.employeeAuths = employeeAuths;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}
}
