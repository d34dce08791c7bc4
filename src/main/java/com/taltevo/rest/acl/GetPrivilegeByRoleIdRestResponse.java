/*
 * Typed reply wrapper that pairs RestResponseBase with a single GetPrivilegeByRoleIdResponse
 * payload, which can be read or written through the public field or the accessors.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class GetPrivilegeByRoleIdRestResponse extends RestResponseBase {

	public GetPrivilegeByRoleIdResponse response;

	public GetPrivilegeByRoleIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetPrivilegeByRoleIdResponse response) {
		this.response = response;
	}

}
