/*
 * Despite the plural name, the payload is a single ServiceModuleEntryDTO, the same type
 * CreateServiceModuleEntryRestResponse returns.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleEntryDTO;

/**
 * 
 * <ul>
 * 返回信息：
 * <li>response: 服务模块所在的组的操作列表</li>
 * </ul>
 *
 */
public class ListServiceModuleEntriesRestResponse extends RestResponseBase {

	public ServiceModuleEntryDTO response;

	public ServiceModuleEntryDTO getResponse() {
		return response;
	}

	public void setResponse(ServiceModuleEntryDTO response) {
		this.response = response;
	}
	
}
