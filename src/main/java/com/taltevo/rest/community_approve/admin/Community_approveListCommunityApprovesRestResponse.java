/*
 * Carries a ListCommunityApproveResponse as the payload of a REST reply; the public field and its
 * getter and setter read and write the same value.
 */
package com.taltevo.rest.community_approve.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_approve.ListCommunityApproveResponse;

public class Community_approveListCommunityApprovesRestResponse extends RestResponseBase {

	public ListCommunityApproveResponse response;

	public ListCommunityApproveResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunityApproveResponse response) {
		this.response = response;
	}

}
