/*
 * Result wrapper for UI FAQs. It extends RestResponseBase and carries one ListUiFAQsResponse in a
 * public field with a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListUiFAQsResponse;

public class ListUiFAQsRestResponse extends RestResponseBase  {

	public ListUiFAQsResponse response;

	public ListUiFAQsRestResponse() {

	}

	public ListUiFAQsResponse getResponse() {
		return response;
	}

	public void setResponse(ListUiFAQsResponse response) {
		this.response = response;
	}

}
