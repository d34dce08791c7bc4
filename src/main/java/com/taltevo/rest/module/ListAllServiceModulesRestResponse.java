/*
 * Response wrapper whose payload is a list of ListServiceModulesResponse items, unlike the sibling
 * responses that hold ServiceModuleDTO lists; the list may be null or empty.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * 
 * <ul>
 * <li>response:服务模块列表（包括了应用和模块）</li>
 * </li>
 *
 */
public class ListAllServiceModulesRestResponse extends RestResponseBase {

	public List<ListServiceModulesResponse> response;

	public List<ListServiceModulesResponse> getResponse() {
		return response;
	}

	public void setResponse(List<ListServiceModulesResponse> response) {
		this.response = response;
	}
	
	
}
