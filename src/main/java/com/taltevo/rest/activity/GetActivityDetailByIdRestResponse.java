/*
 * Carries a GetActivityDetailByIdResponse payload alongside whatever RestResponseBase already
 * holds; the payload starts out null.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityDetailByIdRestResponse extends RestResponseBase {
	public GetActivityDetailByIdResponse response;

	public GetActivityDetailByIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetActivityDetailByIdResponse response) {
		this.response = response;
	}
}
