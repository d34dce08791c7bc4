/*
 * Envelope whose response field carries a ListApprovalLogOfRequestResponse on top of the common
 * RestResponseBase fields; the field is null until set.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalLogOfRequestRestResponse extends RestResponseBase{
	
	public ListApprovalLogOfRequestResponse response;

	public ListApprovalLogOfRequestRestResponse() {
	}

	public ListApprovalLogOfRequestResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalLogOfRequestResponse response) {
		this.response = response;
	}

}
