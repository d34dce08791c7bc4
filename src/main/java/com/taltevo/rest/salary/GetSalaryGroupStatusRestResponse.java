/*
 * Wraps a GetSalaryGroupStatusResponse in the common REST reply base. It adds only the response
 * field, which stays null until set.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class GetSalaryGroupStatusRestResponse extends RestResponseBase {

	public GetSalaryGroupStatusResponse response;

	public GetSalaryGroupStatusRestResponse() {
	}

	public GetSalaryGroupStatusResponse getResponse() {
		return response;
	}

	public void setResponse(GetSalaryGroupStatusResponse response) {
		this.response = response;
	}
}
