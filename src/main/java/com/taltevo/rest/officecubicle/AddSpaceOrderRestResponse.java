/*
 * Carries an AddSpaceOrderResponse as the payload of a RestResponseBase response, exposed through
 * a public field and accessors.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class AddSpaceOrderRestResponse extends RestResponseBase {
	public AddSpaceOrderResponse response;

	/**
	 * The empty constructor leaves response null until setResponse assigns it.
	 */
	public AddSpaceOrderRestResponse() {

	}

	public AddSpaceOrderResponse getResponse() {
		return response;
	}

	public void setResponse(AddSpaceOrderResponse response) {
		this.response = response;
	}
}
