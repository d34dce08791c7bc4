/*
 * Wraps an ActivityTimeResponse as the response field of a RestResponseBase reply, read and
 * written through its getter and setter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class SetActivityTimeRestResponse extends RestResponseBase {

	public ActivityTimeResponse response;

	public ActivityTimeResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityTimeResponse response) {
		this.response = response;
	}
}
