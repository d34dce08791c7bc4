/*
 * Response envelope extending RestResponseBase that returns one ServiceModuleAppDTO in its
 * response field.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class CreateServiceModuleAppRestResponse extends RestResponseBase {

	public ServiceModuleAppDTO response;

	public ServiceModuleAppDTO getResponse() {
		return response;
	}

	public void setResponse(ServiceModuleAppDTO response) {
		this.response = response;
	}
}
