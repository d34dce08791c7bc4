/*
 * Wraps the shared ServiceAgreementDTO from the parent package, the same payload type
 * GetServiceAgreementRestResponse uses. The explicit constructor only calls super().
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.service_agreement.ServiceAgreementDTO;

public class AdminServiceAgreementGetAdminServiceAgreementRestResponse extends RestResponseBase {

	public ServiceAgreementDTO response;

	public AdminServiceAgreementGetAdminServiceAgreementRestResponse() {
		super();
	}

	public ServiceAgreementDTO getResponse() {
		return this.response;
	}

	public void setResponse(ServiceAgreementDTO response) {
		this.response = response;
	}
}
