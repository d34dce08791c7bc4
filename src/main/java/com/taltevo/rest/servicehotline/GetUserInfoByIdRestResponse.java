/*
 * Wraps a GetUserInfoByIdResponse in the shared RestResponseBase envelope, as a public field with
 * a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetUserInfoByIdRestResponse extends RestResponseBase {

	public GetUserInfoByIdResponse response;

	public GetUserInfoByIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetUserInfoByIdResponse response) {
		this.response = response;
	}
	
}
