/*
 * Carries a GetProtocolTemplateResponse payload on top of RestResponseBase. The payload stays null
 * until assigned, because the constructor only calls super().
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminServiceAgreementGetProtocolTemplateRestResponse extends RestResponseBase {

	public GetProtocolTemplateResponse response;

	public AdminServiceAgreementGetProtocolTemplateRestResponse() {
		super();
	}

	public GetProtocolTemplateResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetProtocolTemplateResponse response) {
		this.response = response;
	}
}
