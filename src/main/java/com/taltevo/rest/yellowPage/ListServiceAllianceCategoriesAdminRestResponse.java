/*
 * Admin-side result wrapper for service alliance categories. It extends RestResponseBase and holds
 * one ListServiceAllianceCategoriesAdminResponse in a public field, which the getter returns and
 * the setter replaces as given.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * 	<li>response: ListServiceAllianceCategoriesAdminResponse</li>
 * </ul>
 */
public class ListServiceAllianceCategoriesAdminRestResponse extends RestResponseBase {

	public ListServiceAllianceCategoriesAdminResponse response;

	public ListServiceAllianceCategoriesAdminRestResponse() {
		
	}

	public ListServiceAllianceCategoriesAdminResponse getResponse() {
		return response;
	}

	public void setResponse(ListServiceAllianceCategoriesAdminResponse response) {
		this.response = response;
	}


}
