/*
 * Reply wrapper whose payload is an AclPrivilegeInfoResponse, held in one public field with a
 * plain getter and setter around it.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class GetPrivilegeInfosByRoleIdRestResponse extends RestResponseBase{

	public AclPrivilegeInfoResponse response;

	public AclPrivilegeInfoResponse getResponse() {
		return response;
	}

	public void setResponse(AclPrivilegeInfoResponse response) {
		this.response = response;
	}
}
