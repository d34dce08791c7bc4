/*
 * Wraps a ListApprovalLogOfRequestBySceneResponse in the RestResponseBase envelope, exposing the
 * payload as a public field with a matching getter and setter.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalLogOfRequestBySceneResponse;

public class ApprovalListApprovalLogOfRequestBySceneRestResponse extends RestResponseBase {
	public ListApprovalLogOfRequestBySceneResponse response;

	public ListApprovalLogOfRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalLogOfRequestBySceneResponse response) {
		this.response = response;
	}
}
