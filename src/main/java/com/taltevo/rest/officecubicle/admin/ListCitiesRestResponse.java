/*
 * Wraps a ListCitiesResponse as the payload of a RestResponseBase subclass, the same shape
 * CopyCitiesRestResponse uses.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class ListCitiesRestResponse extends RestResponseBase {
	public ListCitiesResponse response;

	public ListCitiesResponse getResponse() {
		return response;
	}

	public void setResponse(ListCitiesResponse response) {
		this.response = response;
	}
}
