/*
 * Envelope whose response field carries a GetTargetApprovalRuleResponse alongside the common
 * RestResponseBase fields; the field is null until setResponse is called.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class GetTargetApprovalRuleRestResponse extends RestResponseBase{
	
	public GetTargetApprovalRuleResponse response;

	public GetTargetApprovalRuleRestResponse() {
		
	}
	
	public GetTargetApprovalRuleResponse getResponse() {
		return response;
	}

	public void setResponse(GetTargetApprovalRuleResponse response) {
		this.response = response;
	}

}
