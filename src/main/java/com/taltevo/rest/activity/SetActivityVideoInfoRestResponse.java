/*
 * Wraps an ActivityVideoDTO as the response field of a RestResponseBase reply, set and read
 * through its setter and getter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * @see com.taltevo.rest.activity.ActivityVideoDTO
 */
public class SetActivityVideoInfoRestResponse extends RestResponseBase {

	public ActivityVideoDTO response;

	public ActivityVideoDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityVideoDTO response) {
		this.response = response;
	}
}
