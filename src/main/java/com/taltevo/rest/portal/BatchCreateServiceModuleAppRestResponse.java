/*
 * Response envelope extending RestResponseBase whose payload is a list of ServiceModuleAppDTO,
 * held in a public field.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class BatchCreateServiceModuleAppRestResponse extends RestResponseBase {

	public List<ServiceModuleAppDTO> response;

	public List<ServiceModuleAppDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleAppDTO> response) {
		this.response = response;
	}
}
