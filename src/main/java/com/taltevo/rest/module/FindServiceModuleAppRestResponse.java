/*
 * Response wrapper holding one ServiceModuleAppDTO from the portal package as its payload, with
 * the rest inherited from RestResponseBase.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.ServiceModuleAppDTO;

/**
 * 
 * 返回信息：
 * <li>response:SeviceModuleApp</li>
 * 
 */
public class FindServiceModuleAppRestResponse extends RestResponseBase {

	public ServiceModuleAppDTO response;

	public ServiceModuleAppDTO getResponse() {
		return response;
	}

	public void setResponse(ServiceModuleAppDTO response) {
		this.response = response;
	}

}
