/*
 * Result wrapper for UI service records. It extends RestResponseBase and carries one
 * ListUiServiceRecordsResponse in a public field that its getter and setter read and replace.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListUiServiceRecordsResponse;

public class ListUiServiceRecordsRestResponse extends RestResponseBase  {

	public ListUiServiceRecordsResponse response;

	public ListUiServiceRecordsRestResponse() {

	}

	public ListUiServiceRecordsResponse getResponse() {
		return response;
	}

	public void setResponse(ListUiServiceRecordsResponse response) {
		this.response = response;
	}

}
