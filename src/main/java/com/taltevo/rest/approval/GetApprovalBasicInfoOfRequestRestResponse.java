/*
 * Envelope for fetching basic approval information of a request: RestResponseBase carries the
 * common fields and response holds the payload, null until set.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class GetApprovalBasicInfoOfRequestRestResponse extends RestResponseBase{
	
	public GetApprovalBasicInfoOfRequestResponse response;

	public GetApprovalBasicInfoOfRequestRestResponse() {

	}

	public GetApprovalBasicInfoOfRequestResponse getResponse() {
		return response;
	}

	public void setResponse(GetApprovalBasicInfoOfRequestResponse response) {
		this.response = response;
	}
}
