/*
 * Wraps a ListIndustryTypesResponse as the payload of a RestResponseBase; response is null until
 * setResponse runs.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class ListIndustryTypesRestResponse extends RestResponseBase {
	public ListIndustryTypesResponse response;

	public ListIndustryTypesRestResponse() {

	}

	public ListIndustryTypesResponse getResponse() {

		return response;
	}

	public void setResponse(ListIndustryTypesResponse response) {

		this.response = response;
	}
}
