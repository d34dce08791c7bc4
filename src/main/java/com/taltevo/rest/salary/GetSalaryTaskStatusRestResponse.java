package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

/**
 * A REST envelope for the task status; response is null until it is set.
 */
public class GetSalaryTaskStatusRestResponse extends RestResponseBase {

	public GetSalaryTaskStatusResponse response;

	public GetSalaryTaskStatusRestResponse() {
	}

	public GetSalaryTaskStatusResponse getResponse() {
		return response;
	}

	public void setResponse(GetSalaryTaskStatusResponse response) {
		this.response = response;
	}
}
