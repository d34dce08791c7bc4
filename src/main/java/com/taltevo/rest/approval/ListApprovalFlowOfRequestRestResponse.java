/*
 * Envelope whose response field carries a ListApprovalFlowOfRequestResponse on top of the common
 * RestResponseBase fields; the field is null until set.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalFlowOfRequestRestResponse extends RestResponseBase{
	
	public ListApprovalFlowOfRequestResponse response;

	
	public ListApprovalFlowOfRequestRestResponse() {
	}


	public ListApprovalFlowOfRequestResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalFlowOfRequestResponse response) {
		this.response = response;
	}

}
