/*
 * Wraps a CreateApprovalRequestBySceneResponse from the approval package in the RestResponseBase
 * envelope. The payload is public and stays null until setResponse assigns it.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;

public class ApprovalCreateApprovalRequestBySceneRestResponse extends RestResponseBase {

	public CreateApprovalRequestBySceneResponse response;

	public CreateApprovalRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(CreateApprovalRequestBySceneResponse response) {
		this.response = response;
	}

}
