/*
 * Adds a list of SceneDTO to RestResponseBase; the list is held by reference and is null, not
 * empty, until set.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UserListAllCommunityScenesIfGeoExistRestResponse extends RestResponseBase {

	public List<SceneDTO> response;

	public List<SceneDTO> getResponse() {
		return response;
	}

	public void setResponse(List<SceneDTO> response) {
		this.response = response;
	}
}
