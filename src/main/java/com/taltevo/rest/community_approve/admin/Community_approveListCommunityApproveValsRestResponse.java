/*
 * Carries a ListCommunityApproveValResponse as the payload of a REST reply; the public field and
 * its accessor pair read and write the same value.
 */
package com.taltevo.rest.community_approve.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_approve.ListCommunityApproveValResponse;

public class Community_approveListCommunityApproveValsRestResponse extends RestResponseBase {

	public ListCommunityApproveValResponse response;

	public ListCommunityApproveValResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunityApproveValResponse response) {
		this.response = response;
	}

}
