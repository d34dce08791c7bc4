/*
 * Result wrapper for top FAQs. It extends RestResponseBase and carries one ListTopFAQsResponse in
 * a public field with a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListTopFAQsResponse;

public class ListTopFAQsRestResponse extends RestResponseBase  {

	public ListTopFAQsResponse response;

	public ListTopFAQsRestResponse() {

	}

	public ListTopFAQsResponse getResponse() {
		return response;
	}

	public void setResponse(ListTopFAQsResponse response) {
		this.response = response;
	}
}
