/*
 * Adds a GetUserRelatedAddressResponse payload to RestResponseBase, reached through the public
 * field or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserGetUserRelatedAddressesRestResponse extends RestResponseBase {

	public GetUserRelatedAddressResponse response;

	public GetUserRelatedAddressResponse getResponse() {
		return response;
	}

	public void setResponse(GetUserRelatedAddressResponse response) {
		this.response = response;
	}
}
