/*
 * Extends RestResponseBase with a response field typed as GetRequestInfoResponse from the
 * yellowPage package; the empty constructor leaves that field null.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetRequestInfoResponse;

public class GetCustomRequestInfoRestResponse extends RestResponseBase {

	public GetRequestInfoResponse response;

	public GetCustomRequestInfoRestResponse() {
	}

	public GetRequestInfoResponse getResponse() {
		return response;
	}

	public void setResponse(GetRequestInfoResponse response) {
		this.response = response;
	}
}
