/*
 * Extends RestResponseBase with a single response field holding a
 * ListCommunityMapSearchTypesResponse, exposed directly and through its getter and setter.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class ListCommunityMapSearchTypesRestResponse extends RestResponseBase {

	public ListCommunityMapSearchTypesResponse response;

	public ListCommunityMapSearchTypesResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunityMapSearchTypesResponse response) {
		this.response = response;
	}
}
