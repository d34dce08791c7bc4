/*
 * Envelope holding a ListApprovalFlowResponse page in response, beside the common RestResponseBase
 * fields.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalFlowRestResponse extends RestResponseBase{
	
	public ListApprovalFlowResponse response;

	
	public ListApprovalFlowRestResponse() {
	}


	public ListApprovalFlowResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalFlowResponse response) {
		this.response = response;
	}

}
