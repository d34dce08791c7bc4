/*
 * Response wrapper whose payload is a list of ServiceModuleDTO, the same shape as
 * ListServiceModulesRestResponse.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleDTO;

import java.util.List;

/**
 * 
 * <ul>
 * <li>response:全部服务模块列表</li>
 * </li>
 *
 */
public class ListServiceModulesByAppTypeRestResponse extends RestResponseBase {

	public List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
	
	
}
