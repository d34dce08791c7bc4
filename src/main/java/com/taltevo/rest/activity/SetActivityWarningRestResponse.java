/*
 * Wraps an ActivityWarningResponse as the response field of a RestResponseBase reply, with a
 * getter and setter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class SetActivityWarningRestResponse extends RestResponseBase {

	public ActivityWarningResponse response;

	public ActivityWarningResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityWarningResponse response) {
		this.response = response;
	}
}
