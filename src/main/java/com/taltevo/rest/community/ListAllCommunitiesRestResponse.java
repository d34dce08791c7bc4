/*
 * Carries a ListAllCommunitiesResponse as the payload of a RestResponseBase reply, readable
 * through the public field or its accessors.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListAllCommunitiesRestResponse extends RestResponseBase {
	public ListAllCommunitiesResponse response;

	public ListAllCommunitiesRestResponse() {

	}

	public ListAllCommunitiesResponse getResponse() {
		return response;
	}

	public void setResponse(ListAllCommunitiesResponse response) {
		this.response = response;
	}

}
