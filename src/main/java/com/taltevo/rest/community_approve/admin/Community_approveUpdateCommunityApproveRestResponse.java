/*
 * Same shape as the create reply: holds one CommunityApproveDTO as the payload on top of the
 * fields RestResponseBase supplies.
 */
package com.taltevo.rest.community_approve.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_approve.CommunityApproveDTO;

public class Community_approveUpdateCommunityApproveRestResponse extends RestResponseBase {

	public CommunityApproveDTO response;

	public CommunityApproveDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityApproveDTO response) {
		this.response = response;
	}

}
