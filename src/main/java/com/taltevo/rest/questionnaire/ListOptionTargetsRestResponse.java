/*
 * Adds a typed ListOptionTargetsResponse payload to RestResponseBase; the field stays null until
 * it is set.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.rest.RestResponseBase;

public class ListOptionTargetsRestResponse extends RestResponseBase {
	public ListOptionTargetsResponse response;

	public ListOptionTargetsResponse getResponse() {
		return response;
	}

	public void setResponse(ListOptionTargetsResponse response) {
		this.response = response;
	}
}
