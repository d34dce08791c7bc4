/*
 * RestResponseBase subclass whose public response field carries a ListAuditEventsCommandResponse,
 * with a getter and setter that read and assign that field unchanged.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.audit.ListAuditEventsCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class ListAuditEventsRestResponse extends RestResponseBase {

	public ListAuditEventsCommandResponse response;

	public ListAuditEventsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListAuditEventsCommandResponse response) {
		this.response = response;
	}

}
