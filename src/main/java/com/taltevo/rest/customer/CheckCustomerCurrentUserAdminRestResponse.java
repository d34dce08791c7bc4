/*
 * Carries a single nullable Byte result on top of whatever RestResponseBase already provides.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class CheckCustomerCurrentUserAdminRestResponse extends RestResponseBase {
	
	public Byte response;

	public Byte getResponse() {
		return response;
	}

	public void setResponse(Byte response) {
		this.response = response;
	}
	

	
}
