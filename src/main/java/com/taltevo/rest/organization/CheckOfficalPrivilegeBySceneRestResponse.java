/*
 * Wraps a CheckOfficalPrivilegeResponse as the payload on top of RestResponseBase. The payload
 * stays null until it is set.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class CheckOfficalPrivilegeBySceneRestResponse extends RestResponseBase {
	public CheckOfficalPrivilegeResponse response;

	public CheckOfficalPrivilegeBySceneRestResponse() {
	}

	public CheckOfficalPrivilegeResponse getResponse() {
		return response;
	}

	public void setResponse(CheckOfficalPrivilegeResponse response) {
		this.response = response;
	}
}
