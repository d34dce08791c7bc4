/*
 * Response wrapper carrying a single ServiceModuleDTO, the one-item counterpart of the list-based
 * module responses.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleDTO;

public class GetServiceModuleRestResponse extends RestResponseBase {

	public ServiceModuleDTO response;

	public ServiceModuleDTO getResponse() {
		return response;
	}

	public void setResponse(ServiceModuleDTO response) {
		this.response =  response;
	}
	
}
