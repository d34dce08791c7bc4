/*
 * Wraps a SearchWarehousesResponse as the payload of a REST reply, on top of RestResponseBase's
 * fields.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehousesRestResponse extends RestResponseBase {
	public SearchWarehousesResponse response;

	public SearchWarehousesResponse getResponse() {
		return response;
	}

	public void setResponse(SearchWarehousesResponse response) {
		this.response = response;
	}
	
}
