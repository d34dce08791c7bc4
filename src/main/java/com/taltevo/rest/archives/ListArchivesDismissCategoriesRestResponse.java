/*
 * Wraps a ListDismissCategoriesResponse as the payload of a RestResponseBase subclass. The public
 * field starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul> 
 * <li>response: {@link com.taltevo.rest.archives.ListDismissCategoriesResponse}</li>
 *  </ul>
 */
public class ListArchivesDismissCategoriesRestResponse extends RestResponseBase {
	
	public ListDismissCategoriesResponse response;

	public ListDismissCategoriesResponse getResponse() {
		return response;
	}

	public void setResponse(ListDismissCategoriesResponse response) {
		this.response = response;
	}
	
}
