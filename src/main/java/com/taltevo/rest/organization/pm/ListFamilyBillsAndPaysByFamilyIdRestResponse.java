/*
 * Wraps a ListFamilyBillsAndPaysByFamilyIdCommandResponse as the payload on top of
 * RestResponseBase; the field stays null until setResponse assigns it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class ListFamilyBillsAndPaysByFamilyIdRestResponse  extends RestResponseBase {
	public ListFamilyBillsAndPaysByFamilyIdCommandResponse response;

	public ListFamilyBillsAndPaysByFamilyIdCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListFamilyBillsAndPaysByFamilyIdCommandResponse response) {
		this.response = response;
	}
	
	
}
