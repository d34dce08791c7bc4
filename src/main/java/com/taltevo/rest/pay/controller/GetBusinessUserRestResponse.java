/*
 * RestResponseBase subclass whose public response field carries a BusinessUserDTO, read and
 * assigned directly by its getter and setter.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.BusinessUserDTO;
import com.taltevo.rest.RestResponseBase;

public class GetBusinessUserRestResponse extends RestResponseBase {

	public BusinessUserDTO response;

	public BusinessUserDTO getResponse() {
		return response;
	}

	public void setResponse(BusinessUserDTO response) {
		this.response = response;
	}

}
