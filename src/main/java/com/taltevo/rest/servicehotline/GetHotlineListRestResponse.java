/*
 * Wraps a GetHotlineListResponse in the shared RestResponseBase envelope, exposed as a public
 * field plus a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetHotlineListRestResponse extends RestResponseBase{

	public GetHotlineListResponse response;

	public GetHotlineListResponse getResponse() {
		return response;
	}

	public void setResponse(GetHotlineListResponse response) {
		this.response = response;
	}
}
