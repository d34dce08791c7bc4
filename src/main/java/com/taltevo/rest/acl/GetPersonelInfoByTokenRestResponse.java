/*
 * Carries a GetPersonelInfoByTokenResponse as the typed payload of a RestResponseBase reply, and
 * the field, getter and setter all touch one reference.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class GetPersonelInfoByTokenRestResponse extends RestResponseBase {

	public GetPersonelInfoByTokenResponse response;

	public GetPersonelInfoByTokenResponse getResponse() {
		return response;
	}

	public void setResponse(GetPersonelInfoByTokenResponse response) {
		this.response = response;
	}
	
}
