/*
 * Wraps a SearchCardUsersResponse as the payload of a REST reply, with RestResponseBase's
 * inherited fields.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class SearchCardUsersRestResponse extends RestResponseBase {
	public SearchCardUsersResponse response;

	public SearchCardUsersResponse getResponse() {
		return response;
	}

	public void setResponse(SearchCardUsersResponse response) {
		this.response = response;
	}
}
