/*
 * Wraps a ListSalaryEmployeesResponse in the common REST reply base. It exposes it through one
 * field with a getter and a setter.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListSalaryEmployeesRestResponse extends RestResponseBase {
	public ListSalaryEmployeesResponse response;

	public ListSalaryEmployeesRestResponse() {
	}

	public ListSalaryEmployeesResponse getResponse() {
		return response;
	}

	public void setResponse(ListSalaryEmployeesResponse response) {
		this.response = response;
	}
}
