/*
 * Wraps a ListApprovalLogAndFlowOfRequestBySceneResponse in the RestResponseBase envelope. The
 * payload is a public field and stays null until setResponse assigns it.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalLogAndFlowOfRequestBySceneResponse;

public class ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse extends RestResponseBase {
	public ListApprovalLogAndFlowOfRequestBySceneResponse response;

	public ListApprovalLogAndFlowOfRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalLogAndFlowOfRequestBySceneResponse response) {
		this.response = response;
	}
	

}
