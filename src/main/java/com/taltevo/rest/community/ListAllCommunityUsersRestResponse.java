/*
 * Carries a ListAllCommunityUserResponse from the admin subpackage as the payload of a
 * RestResponseBase reply; the field and its accessors share one value.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.ListAllCommunityUserResponse;

public class ListAllCommunityUsersRestResponse extends RestResponseBase {
	public ListAllCommunityUserResponse response;

	public ListAllCommunityUsersRestResponse() {

	}

	public ListAllCommunityUserResponse getResponse() {
		return response;
	}

	public void setResponse(ListAllCommunityUserResponse response) {
		this.response = response;
	}

}
