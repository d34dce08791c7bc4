/*
 * Wraps a ListApprovalFlowOfRequestBySceneResponse in the RestResponseBase envelope, exposing the
 * payload both as a public field and through its accessors.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalFlowOfRequestBySceneResponse;

public class ApprovalListApprovalFlowOfRequestBySceneRestResponse extends RestResponseBase {
	public ListApprovalFlowOfRequestBySceneResponse response;

	public ListApprovalFlowOfRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalFlowOfRequestBySceneResponse response) {
		this.response = response;
	}

}
