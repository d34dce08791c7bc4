/*
 * Wraps a SearchTagResponse in the RestResponseBase envelope as the reply to a tag search.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

public class SearchTagRestResponse extends RestResponseBase {

	public SearchTagResponse response;

	public SearchTagResponse getResponse() {
		return response;
	}

	public void setResponse(SearchTagResponse response) {
		this.response = response;
	}

}
