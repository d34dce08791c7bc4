/*
 * Uses a bare List of JumpModuleDTO as the RestResponseBase payload. The setter keeps the caller's
 * list reference, and response starts null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListJumpModulesRestResponse extends RestResponseBase {

	public List<JumpModuleDTO> response;
	
	public ListJumpModulesRestResponse() {
		
	}

	public List<JumpModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<JumpModuleDTO> response) {
		this.response = response;
	}
	
	

}
