/*
 * Wraps a ListGroupCategoriesResponse as the payload of a RestResponseBase, readable through the
 * public field or the getter.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListGroupCategoriesRestResponse extends RestResponseBase {
	public ListGroupCategoriesResponse response;

	public ListGroupCategoriesRestResponse() {

	}

	public ListGroupCategoriesResponse getResponse() {

		return response;
	}

	public void setResponse(ListGroupCategoriesResponse response) {

		this.response = response;
	}
}
