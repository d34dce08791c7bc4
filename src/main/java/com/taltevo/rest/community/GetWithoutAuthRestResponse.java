/*
 * Wraps a single CommunityDTO as the payload of a RestResponseBase reply; the public field and its
 * getter and setter share the same value.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;

public class GetWithoutAuthRestResponse extends RestResponseBase {
	public CommunityDTO response;
	
	public GetWithoutAuthRestResponse() {
		
	}

	public CommunityDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityDTO response) {
		this.response = response;
	}

}
