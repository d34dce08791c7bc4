/*
 * Carries a ListEnterpriseResponse as the payload of a RestResponseBase reply, with the same shape
 * as EnterpriseDeleteEnterpriseRestResponse.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListEnterpriseResponse;

public class EnterpriseUpdateContactorRestResponse extends RestResponseBase {
	public ListEnterpriseResponse response;

	public ListEnterpriseResponse getResponse() {
		return response;
	}

	public void setResponse(ListEnterpriseResponse response) {
		this.response = response;
	}
}
