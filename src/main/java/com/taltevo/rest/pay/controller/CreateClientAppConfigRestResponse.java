/*
 * RestResponseBase subclass holding one ClientAppConfigDTO in the public response field, reachable
 * directly or via getResponse and setResponse.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.clientapp.ClientAppConfigDTO;
import com.taltevo.rest.RestResponseBase;

public class CreateClientAppConfigRestResponse extends RestResponseBase {

	public ClientAppConfigDTO response;

	public ClientAppConfigDTO getResponse() {
		return response;
	}

	public void setResponse(ClientAppConfigDTO response) {
		this.response = response;
	}

}
