/*
 * Returns a ListEnterpriseResponse as the body of a RestResponseBase reply, the same payload type
 * that EnterpriseUpdateContactorRestResponse uses.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListEnterpriseResponse;

public class EnterpriseDeleteEnterpriseRestResponse extends RestResponseBase {
	public ListEnterpriseResponse response;

	public ListEnterpriseResponse getResponse() {
		return response;
	}

	public void setResponse(ListEnterpriseResponse response) {
		this.response = response;
	}
}
