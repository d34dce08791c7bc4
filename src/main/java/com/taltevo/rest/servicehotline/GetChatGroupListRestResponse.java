/*
 * Wraps a GetChatGroupListResponse payload on RestResponseBase. The constructor only calls
 * super(), so the payload starts null.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetChatGroupListRestResponse extends RestResponseBase {

	public GetChatGroupListResponse response;

	public GetChatGroupListRestResponse() {
		super();
	}

	public GetChatGroupListResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetChatGroupListResponse response) {
		this.response = response;
	}
}
