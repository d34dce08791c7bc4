package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;

/**
 * REST reply envelope that holds a PollDTO payload in response, alongside the fields of
 * RestResponseBase.
 */
public class VoteRestResponse extends RestResponseBase {
	public PollDTO response;

	public VoteRestResponse() {
	}

	public PollDTO getResponse() {
		return response;
	}

	public void setResponse(PollDTO response) {
		this.response = response;
	}
}
