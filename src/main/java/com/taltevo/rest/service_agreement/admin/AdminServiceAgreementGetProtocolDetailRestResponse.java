/*
 * Holds a GetProtocolDetailResponse payload on a RestResponseBase. Its no-argument constructor
 * only calls super(), so the payload starts null.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminServiceAgreementGetProtocolDetailRestResponse extends RestResponseBase {

	public GetProtocolDetailResponse response;

	public AdminServiceAgreementGetProtocolDetailRestResponse() {
		super();
	}

	public GetProtocolDetailResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetProtocolDetailResponse response) {
		this.response = response;
	}
}
