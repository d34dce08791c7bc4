/*
 * Adds a ListSearchTypesBySceneReponse payload to RestResponseBase, reached through the public
 * field or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListSearchTypesBySceneRestResponse extends RestResponseBase {

	public ListSearchTypesBySceneReponse response;

	public ListSearchTypesBySceneReponse getResponse() {
		return response;
	}

	public void setResponse(ListSearchTypesBySceneReponse response) {
		this.response = response;
	}
}
