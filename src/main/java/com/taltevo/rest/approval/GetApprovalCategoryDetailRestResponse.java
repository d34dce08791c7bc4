/*
 * Envelope for an approval category detail query. Unlike its sibling envelopes, the payload is an
 * ApprovalCategoryDTO directly rather than a dedicated response type.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class GetApprovalCategoryDetailRestResponse extends RestResponseBase {
	
	public ApprovalCategoryDTO response;
	
	public GetApprovalCategoryDetailRestResponse() {
	}

	public ApprovalCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(ApprovalCategoryDTO response) {
		this.response = response;
	}

	
}
