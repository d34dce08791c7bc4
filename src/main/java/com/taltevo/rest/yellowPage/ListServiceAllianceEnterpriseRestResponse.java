/*
 * Result wrapper for the enterprise listing of a service alliance. It extends RestResponseBase and
 * carries one ServiceAllianceListResponse in a public field with a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ServiceAllianceListResponse</li>
 * </ul>
 */
public class ListServiceAllianceEnterpriseRestResponse extends RestResponseBase {
	
	public ServiceAllianceListResponse response;

	public ListServiceAllianceEnterpriseRestResponse() {
	}

	public ServiceAllianceListResponse getResponse() {
		return response;
	}

	public void setResponse(ServiceAllianceListResponse response) {
		this.response = response;
	}
	
}
