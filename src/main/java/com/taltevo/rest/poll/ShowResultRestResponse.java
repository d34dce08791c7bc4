/*
 * REST reply envelope that puts a poll result payload in response, alongside whatever
 * RestResponseBase carries.
 */
package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;

public class ShowResultRestResponse extends RestResponseBase {
	public PollShowResultResponse response;

	public PollShowResultResponse getResponse() {
		return response;
	}

	public void setResponse(PollShowResultResponse response) {
		this.response = response;
	}
	
}
