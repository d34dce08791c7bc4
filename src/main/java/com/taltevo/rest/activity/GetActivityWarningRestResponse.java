/*
 * Adds an ActivityWarningResponse payload to RestResponseBase; it stays null until assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityWarningRestResponse extends RestResponseBase {

	public ActivityWarningResponse response;

	public ActivityWarningResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityWarningResponse response) {
		this.response = response;
	}

}
