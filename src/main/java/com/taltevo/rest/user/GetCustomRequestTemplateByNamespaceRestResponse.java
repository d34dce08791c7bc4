/*
 * Extends RestResponseBase with a response field holding a list of RequestTemplateDTO; the
 * no-argument constructor leaves it null, not an empty list.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetCustomRequestTemplateByNamespaceRestResponse extends RestResponseBase {

	public List<RequestTemplateDTO> response;

	public GetCustomRequestTemplateByNamespaceRestResponse() {
	}

	public List<RequestTemplateDTO> getResponse() {
		return response;
	}

	public void setResponse(List<RequestTemplateDTO> response) {
		this.response = response;
	}
}
