/*
 * Extends RestResponseBase with a single response field holding a SearchCommunityMapShopsResponse,
 * exposed directly and through its getter and setter.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class SearchCommunityMapShopsRestResponse extends RestResponseBase {

	public SearchCommunityMapShopsResponse response;

	public SearchCommunityMapShopsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchCommunityMapShopsResponse response) {
		this.response = response;
	}
}
