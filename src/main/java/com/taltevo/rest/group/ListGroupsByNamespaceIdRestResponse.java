/*
 * Wraps a ListGroupCommandResponse as the payload of a RestResponseBase;
 * ListGroupsByTagRestResponse carries the same payload type.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListGroupsByNamespaceIdRestResponse extends RestResponseBase {
	public ListGroupCommandResponse response;

	public ListGroupsByNamespaceIdRestResponse() {

	}

	public ListGroupCommandResponse getResponse() {

		return response;
	}

	public void setResponse(ListGroupCommandResponse response) {

		this.response = response;
	}
}
