/*
 * Wraps a CreateApprovalRuleResponse as the payload of a RestResponseBase envelope; the response
 * field stays null until setResponse is called.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class CreateApprovalRuleRestResponse extends RestResponseBase{
	
	public CreateApprovalRuleResponse response;

	public CreateApprovalRuleRestResponse() {
	}
	
	public CreateApprovalRuleResponse getResponse() {
		return response;
	}

	public void setResponse(CreateApprovalRuleResponse response) {
		this.response = response;
	}

}
