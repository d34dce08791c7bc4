/*
 * Adds a ListContactBySceneRespose payload to RestResponseBase, reached through the public field
 * or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListContactsBySceneRestResponse extends RestResponseBase {

	public ListContactBySceneRespose response;

	public ListContactBySceneRespose getResponse() {
		return response;
	}

	public void setResponse(ListContactBySceneRespose response) {
		this.response = response;
	}
}
