/*
 * Wraps a ListEnterpriseContactResponse as the payload of a RestResponseBase reply; the field is
 * public, so the setter is not the only way to change it.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListEnterpriseContactResponse;

public class ContactListAprovingContactRestResponse extends RestResponseBase {
	public ListEnterpriseContactResponse response;

	public ListEnterpriseContactResponse getResponse() {
		return response;
	}

	public void setResponse(ListEnterpriseContactResponse response) {
		this.response = response;
	}
}
