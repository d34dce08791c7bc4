/*
 * Adds a list of SceneDTO to RestResponseBase; the field stays null until a list is set.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UserListAllCommunityScenesRestResponse extends RestResponseBase {

	public List<SceneDTO> response;

	public List<SceneDTO> getResponse() {
		return response;
	}

	public void setResponse(List<SceneDTO> response) {
		this.response = response;
	}
}
