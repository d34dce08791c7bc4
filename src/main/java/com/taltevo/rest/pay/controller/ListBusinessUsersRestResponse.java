/*
 * Adds a public response field holding a list of BusinessUserDTO to RestResponseBase; the setter
 * stores the given list by reference without copying.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.BusinessUserDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListBusinessUsersRestResponse extends RestResponseBase {

	public List<BusinessUserDTO> response;

	public List<BusinessUserDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BusinessUserDTO> response) {
		this.response = response;
	}

}
