/*
 * Wraps a ListGroupCommandResponse in the shared RestResponseBase envelope as the payload of a
 * group search reply.
 */
package com.taltevo.rest.group.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ListGroupCommandResponse;

public class GroupSearchGroupRestResponse extends RestResponseBase {
	/**
	 * Public as well as reachable through the accessors below.
	 */
	public ListGroupCommandResponse response;

	public ListGroupCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListGroupCommandResponse response) {
		this.response = response;
	}
}
