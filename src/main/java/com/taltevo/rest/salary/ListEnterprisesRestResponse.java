/*
 * Wraps a ListEnterprisesResponse in the common REST reply base, exposing it through one field
 * with a getter and a setter.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListEnterprisesRestResponse extends RestResponseBase {
	public ListEnterprisesResponse response;

	public ListEnterprisesRestResponse() {
	}

	public ListEnterprisesResponse getResponse() {
		return response;
	}

	public void setResponse(ListEnterprisesResponse response) {
		this.response = response;
	}
}
