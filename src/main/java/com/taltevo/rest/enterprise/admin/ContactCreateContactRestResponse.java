/*
 * Carries one EnterpriseContactDTO as the body of a RestResponseBase reply; the public field and
 * its getter and setter share one reference.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseContactDTO;

public class ContactCreateContactRestResponse extends RestResponseBase {
	public EnterpriseContactDTO response;

	public EnterpriseContactDTO getResponse() {
		return response;
	}

	public void setResponse(EnterpriseContactDTO response) {
		this.response = response;
	}
}
