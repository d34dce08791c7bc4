/*
 * Carries a MemberInfoCommandResponse in a public response field on a RestResponseBase subclass,
 * with a getter and setter that pass it straight through.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.MemberInfoCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class GetMemberInfoOfUserRestResponse extends RestResponseBase {

	public MemberInfoCommandResponse response;

	public MemberInfoCommandResponse getResponse() {
		return response;
	}

	public void setResponse(MemberInfoCommandResponse response) {
		this.response = response;
	}

}
