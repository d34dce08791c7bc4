/*
 * Adds a GetFamilyButtonStatusResponse payload to RestResponseBase, reached through the public
 * field or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserGetFamilyButtonStatusRestResponse extends RestResponseBase {

	public GetFamilyButtonStatusResponse response;

	public GetFamilyButtonStatusResponse getResponse() {
		return response;
	}

	public void setResponse(GetFamilyButtonStatusResponse response) {
		this.response = response;
	}
}
