/*
 * Wraps a NotifyEntityDTO as the payload of a REST reply, alongside the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class NotifyPaidResultRestResponse extends RestResponseBase {

	public NotifyEntityDTO response;

	public NotifyEntityDTO getResponse() {
		return response;
	}

	public void setResponse(NotifyEntityDTO response) {
		this.response = response;
	}
}
