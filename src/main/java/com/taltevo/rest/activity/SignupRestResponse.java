/*
 * Wraps an ActivityDTO as the response field of a RestResponseBase reply.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class SignupRestResponse extends RestResponseBase {
	
	public ActivityDTO response;

	public ActivityDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityDTO response) {
		this.response = response;
	}

	
}
