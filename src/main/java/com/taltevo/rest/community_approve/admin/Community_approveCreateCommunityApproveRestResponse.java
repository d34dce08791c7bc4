/*
 * Wraps a single CommunityApproveDTO as the payload of a REST reply, on top of the fields
 * RestResponseBase already carries.
 */
package com.taltevo.rest.community_approve.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_approve.CommunityApproveDTO;

public class Community_approveCreateCommunityApproveRestResponse extends RestResponseBase {

	public CommunityApproveDTO response;

	public CommunityApproveDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityApproveDTO response) {
		this.response = response;
	}

}
