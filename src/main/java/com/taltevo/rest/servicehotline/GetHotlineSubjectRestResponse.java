/*
 * Wraps a GetHotlineSubjectResponse in the shared RestResponseBase envelope, exposed both as a
 * public field and through a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetHotlineSubjectRestResponse extends RestResponseBase {

	public GetHotlineSubjectResponse response;

	public GetHotlineSubjectResponse getResponse() {
		return response;
	}

	public void setResponse(GetHotlineSubjectResponse response) {
		this.response = response;
	}
}
