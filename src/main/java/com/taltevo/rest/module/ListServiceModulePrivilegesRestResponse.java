/*
 * Response wrapper whose payload is a list of ServiceModuleDTO, the same element type as the other
 * module list responses in this package.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleDTO;

import java.util.List;

/**
 * 
 * <ul>
 * 返回信息：
 * <li>response: 服务权限列表</li>
 * </li>
 *
 */
public class ListServiceModulePrivilegesRestResponse extends RestResponseBase{

	public List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
	
	
}
