/*
 * Adds a CheckContactAdminResponse payload to RestResponseBase; the public field and its getter
 * and setter reach the same value.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserCheckContactAdminRestResponse extends RestResponseBase {

	public CheckContactAdminResponse response;

	public CheckContactAdminResponse getResponse() {
		return response;
	}

	public void setResponse(CheckContactAdminResponse response) {
		this.response = response;
	}
}
