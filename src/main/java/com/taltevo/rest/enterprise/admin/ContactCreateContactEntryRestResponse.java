/*
 * Wraps a single EnterpriseContactEntryDTO as the payload of a RestResponseBase reply.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseContactEntryDTO;

public class ContactCreateContactEntryRestResponse extends RestResponseBase {
	/**
	 * Public and also reachable through the getter and setter, so both paths read and write the
	 * same reference.
	 */
	public EnterpriseContactEntryDTO response;

	public EnterpriseContactEntryDTO getResponse() {
		return response;
	}

	public void setResponse(EnterpriseContactEntryDTO response) {
		this.response = response;
	}
}
