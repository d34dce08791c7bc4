/*
 * Envelope whose response field carries a ListApprovalLogAndFlowOfRequestResponse on top of
 * RestResponseBase; the field stays null until setResponse is called.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalLogAndFlowOfRequestRestResponse extends RestResponseBase{
	
	public ListApprovalLogAndFlowOfRequestResponse response;

	public ListApprovalLogAndFlowOfRequestRestResponse() {

	}

	public ListApprovalLogAndFlowOfRequestResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalLogAndFlowOfRequestResponse response) {
		this.response = response;
	}

}
