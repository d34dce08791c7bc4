/*
 * Carries an ActivityVideoDTO as the typed payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityVideoInfoRestResponse extends RestResponseBase {
	public ActivityVideoDTO response;

	public ActivityVideoDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityVideoDTO response) {
		this.response = response;
	}
}
