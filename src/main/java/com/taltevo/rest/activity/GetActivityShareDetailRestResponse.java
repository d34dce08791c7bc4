/*
 * Attaches an ActivityShareDetailResponse payload to a RestResponseBase subclass; the field and
 * its accessors share one value.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityShareDetailRestResponse extends RestResponseBase {
	
	public ActivityShareDetailResponse response;

	public ActivityShareDetailResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityShareDetailResponse response) {
		this.response = response;
	}
	
}
