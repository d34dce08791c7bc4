/*
 * Adds an ActivityTimeResponse payload to RestResponseBase; the payload stays null until it is
 * assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityTimeRestResponse extends RestResponseBase {
	
	public ActivityTimeResponse response;

	public ActivityTimeResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityTimeResponse response) {
		this.response = response;
	}
}
