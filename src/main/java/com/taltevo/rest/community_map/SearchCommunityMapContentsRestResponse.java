/*
 * Extends RestResponseBase with a single response field holding a
 * SearchCommunityMapContentsResponse, exposed directly and through its getter and setter.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class SearchCommunityMapContentsRestResponse extends RestResponseBase {

	public SearchCommunityMapContentsResponse response;

	public SearchCommunityMapContentsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchCommunityMapContentsResponse response) {
		this.response = response;
	}
}
