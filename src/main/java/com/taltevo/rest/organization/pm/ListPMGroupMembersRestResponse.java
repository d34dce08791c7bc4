package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * The response field carries the property group member listing for this call.
 */
public class ListPMGroupMembersRestResponse extends RestResponseBase {
	public ListPropMemberCommandResponse response;

	/**
	 * @return the response
	 */
	public ListPropMemberCommandResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(ListPropMemberCommandResponse response) {
		this.response = response;
	}
}
