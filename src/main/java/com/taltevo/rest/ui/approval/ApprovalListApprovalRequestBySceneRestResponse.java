/*
 * Wraps a ListApprovalRequestBySceneResponse in the RestResponseBase envelope. The payload field
 * is public and stays null until it is set.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalRequestBySceneResponse;

public class ApprovalListApprovalRequestBySceneRestResponse extends RestResponseBase {

	public ListApprovalRequestBySceneResponse response;

	public ListApprovalRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalRequestBySceneResponse response) {
		this.response = response;
	}

}
