/*
 * Wraps a ListGroupCommandResponse as the payload of a RestResponseBase; only the class name
 * differs from the namespace variant.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListGroupsByTagRestResponse extends RestResponseBase {
	public ListGroupCommandResponse response;

	public ListGroupsByTagRestResponse() {

	}

	public ListGroupCommandResponse getResponse() {

		return response;
	}

	public void setResponse(ListGroupCommandResponse response) {

		this.response = response;
	}
}
