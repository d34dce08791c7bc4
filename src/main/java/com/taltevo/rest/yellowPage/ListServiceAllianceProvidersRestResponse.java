/*
 * Result wrapper for the provider page. It extends RestResponseBase and holds one
 * ListServiceAllianceProvidersResponse in a public field, which the getter returns and the setter
 * replaces unchecked.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListServiceAllianceProvidersResponse</li>
 * </ul>
 */
public class ListServiceAllianceProvidersRestResponse extends RestResponseBase {

	public ListServiceAllianceProvidersResponse response;

	public ListServiceAllianceProvidersRestResponse() {

	}

	public ListServiceAllianceProvidersResponse getResponse() {
		return response;
	}

	public void setResponse(ListServiceAllianceProvidersResponse response) {
		this.response = response;
	}
	
}
