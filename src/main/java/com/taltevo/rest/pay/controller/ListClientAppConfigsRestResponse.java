/*
 * RestResponseBase subclass carrying a list of ClientAppConfigDTO in its public response field;
 * getter and setter share the stored list by reference, so callers see each other's changes.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.clientapp.ClientAppConfigDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListClientAppConfigsRestResponse extends RestResponseBase {

	public List<ClientAppConfigDTO> response;

	public List<ClientAppConfigDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ClientAppConfigDTO> response) {
		this.response = response;
	}

}
