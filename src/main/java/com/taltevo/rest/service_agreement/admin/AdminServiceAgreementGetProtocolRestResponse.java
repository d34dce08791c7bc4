/*
 * Attaches a GetProtocolResponse payload to RestResponseBase. The payload is null until
 * setResponse or a direct field write fills it.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminServiceAgreementGetProtocolRestResponse extends RestResponseBase {

	public GetProtocolResponse response;

	public AdminServiceAgreementGetProtocolRestResponse() {
		super();
	}

	public GetProtocolResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetProtocolResponse response) {
		this.response = response;
	}
}
