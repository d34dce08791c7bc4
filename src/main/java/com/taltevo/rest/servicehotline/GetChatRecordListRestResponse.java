/*
 * Wraps a GetChatRecordListResponse payload in the shared RestResponseBase envelope, held in a
 * public field with a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetChatRecordListRestResponse extends RestResponseBase {
	public GetChatRecordListResponse response;


	public GetChatRecordListResponse getResponse() {
		return response;
	}

	public void setResponse(GetChatRecordListResponse response) {
		this.response = response;
	}

}
