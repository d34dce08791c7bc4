/*
 * Adds a ListCommunityResponse payload field to RestResponseBase. It holds only that list result
 * and nothing about the login itself.
 */
package com.taltevo.rest.wanke;

import com.taltevo.rest.RestResponseBase;

public class LoginAndGetCommunitiesRestResponse extends RestResponseBase {
	public ListCommunityResponse response;

	public LoginAndGetCommunitiesRestResponse() {
	}

	public ListCommunityResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunityResponse response) {
		this.response = response;
	}

}
