/*
 * Adds one public ClientAppDTO response field to RestResponseBase, with a getter and setter that
 * read and assign it unchanged.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.clientapp.ClientAppDTO;
import com.taltevo.rest.RestResponseBase;

public class FindClientAppRestResponse extends RestResponseBase {

	public ClientAppDTO response;

	public ClientAppDTO getResponse() {
		return response;
	}

	public void setResponse(ClientAppDTO response) {
		this.response = response;
	}

}
