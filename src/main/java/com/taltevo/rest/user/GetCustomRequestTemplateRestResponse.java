/*
 * Extends RestResponseBase with a single RequestTemplateDTO in its response field; the explicit
 * empty constructor leaves it null.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetCustomRequestTemplateRestResponse extends RestResponseBase {

	public RequestTemplateDTO response;

	public GetCustomRequestTemplateRestResponse() {
	}

	public RequestTemplateDTO getResponse() {
		return response;
	}

	public void setResponse(RequestTemplateDTO response) {
		this.response = response;
	}
}
