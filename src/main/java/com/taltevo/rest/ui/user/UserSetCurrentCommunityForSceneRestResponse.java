/*
 * Adds a list of SceneDTO to RestResponseBase; the list is stored by reference and starts null,
 * not empty.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UserSetCurrentCommunityForSceneRestResponse extends RestResponseBase {

	public List<SceneDTO> response;

	public List<SceneDTO> getResponse() {
		return response;
	}

	public void setResponse(List<SceneDTO> response) {
		this.response = response;
	}
}
