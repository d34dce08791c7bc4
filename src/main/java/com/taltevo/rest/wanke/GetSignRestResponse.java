/*
 * Adds a GetSignDTO payload field to what RestResponseBase holds. The field is public, so it can
 * be reached with or without the getter and setter.
 */
package com.taltevo.rest.wanke;

import com.taltevo.rest.RestResponseBase;

public class GetSignRestResponse extends RestResponseBase {
	public GetSignDTO response;
	
	public GetSignRestResponse() {
	}

	public GetSignDTO getResponse() {
		return response;
	}

	public void setResponse(GetSignDTO response) {
		this.response = response;
	}
	
	
}
