/*
 * Uses the same ListApprovalRequestBySceneResponse payload as the general approval-request list
 * wrapper, so both wrappers carry one payload shape inside the RestResponseBase envelope.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalRequestBySceneResponse;

public class ApprovalListMyApprovalsBySceneRestResponse extends RestResponseBase {

	public ListApprovalRequestBySceneResponse response;

	public ListApprovalRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalRequestBySceneResponse response) {
		this.response = response;
	}
	
}
