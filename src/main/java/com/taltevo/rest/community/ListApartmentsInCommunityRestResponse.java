/*
 * Carries a ListApartmentsInCommunityResponse as the payload of a RestResponseBase reply, with the
 * public field and its getter and setter sharing one value.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListApartmentsInCommunityRestResponse extends RestResponseBase {
	public ListApartmentsInCommunityResponse response;

	public ListApartmentsInCommunityRestResponse() {

	}

	public ListApartmentsInCommunityResponse getResponse() {
		return response;
	}

	public void setResponse(ListApartmentsInCommunityResponse response) {
		this.response = response;
	}

}
