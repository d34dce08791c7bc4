/*
 * Adds a ListAuthFormsResponse payload to RestResponseBase, reached through the public field or
 * its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListAuthFormsRestResponse extends RestResponseBase {

	public ListAuthFormsResponse response;

	public ListAuthFormsResponse getResponse() {
		return response;
	}

	public void setResponse(ListAuthFormsResponse response) {
		this.response = response;
	}
}
