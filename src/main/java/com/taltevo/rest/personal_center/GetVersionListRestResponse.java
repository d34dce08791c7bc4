/*
 * Wraps a ListVersionListResponse as the payload of a REST reply, on top of the shared
 * RestResponseBase fields.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class GetVersionListRestResponse extends RestResponseBase {
	public ListVersionListResponse response;

	public GetVersionListRestResponse() {

	}

	public ListVersionListResponse getResponse() {
		return response;
	}

	public void setResponse(ListVersionListResponse response) {
		this.response = response;
	}
}
