/*
 * Response wrapper holding one ListAppCategoryResponse object as its payload, not a bare list.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class ListAppCategoryRestResponse extends RestResponseBase{

	public ListAppCategoryResponse response;

	public ListAppCategoryResponse getResponse() {
		return response;
	}

	public void setResponse(ListAppCategoryResponse response) {
		this.response = response;
	}
}
