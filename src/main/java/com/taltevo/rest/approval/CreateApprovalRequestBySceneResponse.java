/*
 * Carries the result of creating an approval request by scene. It holds a brief request DTO and a
 * flow case URL in public, mutable fields, and toString renders the whole object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

public class CreateApprovalRequestBySceneResponse {

	public BriefApprovalRequestDTO approvalRequest;

	public String flowCaseUrl;

	public CreateApprovalRequestBySceneResponse() {
	}

	/**
	 * Sets only approvalRequest and leaves flowCaseUrl null; call setFlowCaseUrl afterwards if a
	 * URL is needed.
	 */
	public CreateApprovalRequestBySceneResponse(BriefApprovalRequestDTO approvalRequest) {
		super();
		this.approvalRequest = approvalRequest;
	}

	public BriefApprovalRequestDTO getApprovalRequest() {
		return approvalRequest;
	}

	public String getFlowCaseUrl() {
		return flowCaseUrl;
	}

	public void setApprovalRequest(BriefApprovalRequestDTO approvalRequest) {
		this.approvalRequest = approvalRequest;
	}

	public void setFlowCaseUrl(String flowCaseUrl) {
		this.flowCaseUrl = flowCaseUrl;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
