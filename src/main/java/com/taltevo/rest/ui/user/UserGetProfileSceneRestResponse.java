/*
 * Adds a single SceneDTO payload to RestResponseBase through a public field with a getter and
 * setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserGetProfileSceneRestResponse extends RestResponseBase {

	public SceneDTO response;

	public SceneDTO getResponse() {
		return response;
	}

	public void setResponse(SceneDTO response) {
		this.response = response;
	}
}
