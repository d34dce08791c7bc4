/*
 * Carries one GeneralApprovalDTO as the payload of a REST response built on RestResponseBase. The
 * payload is public, so it can be set directly or through the setter.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralApprovalDTO;

public class GetApprovalRunningFormRestResponse extends RestResponseBase {
	public GeneralApprovalDTO response;

	public GetApprovalRunningFormRestResponse() {
	}
	
	public GeneralApprovalDTO getResponse() {
		return response;
	}

	public void setResponse(GeneralApprovalDTO response) {
		this.response = response;
	}
	
	
}
