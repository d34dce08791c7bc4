/*
 * Wraps a ListGroupWaitingApprovalsCommandResponse as the payload of a RestResponseBase; the
 * response field stays null until setResponse is called.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListGroupWaitingApprovalsRestResponse extends RestResponseBase {
	public ListGroupWaitingApprovalsCommandResponse response;

	public ListGroupWaitingApprovalsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListGroupWaitingApprovalsCommandResponse response) {
		this.response = response;
	}

	public ListGroupWaitingApprovalsRestResponse() {

	}
}
