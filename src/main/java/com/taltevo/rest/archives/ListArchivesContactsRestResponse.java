/*
 * Wraps a ListArchivesContactsResponse as the payload of a RestResponseBase subclass. The payload
 * starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul> 
 * <li>response: {@link ListArchivesContactsResponse}</li>
 *  </ul>
 */
public class ListArchivesContactsRestResponse extends RestResponseBase {
	
	public ListArchivesContactsResponse response;

	public ListArchivesContactsResponse getResponse() {
		return response;
	}

	public void setResponse(ListArchivesContactsResponse response) {
		this.response = response;
	}
	
	

}
