/*
 * Adds a SceneContactV2DTO payload to RestResponseBase, reached through the public field or its
 * getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserGetContactInfoByUserIdRestResponse extends RestResponseBase {

	public SceneContactV2DTO response;

	public SceneContactV2DTO getResponse() {
		return response;
	}

	public void setResponse(SceneContactV2DTO response) {
		this.response = response;
	}
}
