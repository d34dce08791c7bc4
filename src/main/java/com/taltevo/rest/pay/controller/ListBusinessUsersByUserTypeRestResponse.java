/*
 * RestResponseBase subclass holding a list of PayUserDTO in its public response field; the getter
 * returns the stored list itself, not a copy.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.PayUserDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListBusinessUsersByUserTypeRestResponse extends RestResponseBase {

	public List<PayUserDTO> response;

	public List<PayUserDTO> getResponse() {
		return response;
	}

	public void setResponse(List<PayUserDTO> response) {
		this.response = response;
	}

}
