/*
 * Wraps a SendCardVerifyCodeDTO as the payload of a REST reply, with RestResponseBase's inherited
 * fields.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class SendCardVerifyCodeRestResponse extends RestResponseBase {

	public SendCardVerifyCodeDTO response;

	public SendCardVerifyCodeDTO getResponse() {
		return response;
	}

	public void setResponse(SendCardVerifyCodeDTO response) {
		this.response = response;
	}

}
