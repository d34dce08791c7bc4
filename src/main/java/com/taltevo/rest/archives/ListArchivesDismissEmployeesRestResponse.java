/*
 * Wraps a ListArchivesDismissEmployeesResponse as the payload of a RestResponseBase subclass. The
 * public field starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul> 
 * <li>response: {@link com.taltevo.rest.archives.ListArchivesDismissEmployeesResponse}</li>
 *  </ul>
 */
public class ListArchivesDismissEmployeesRestResponse extends RestResponseBase {
	
	public ListArchivesDismissEmployeesResponse response;

	public ListArchivesDismissEmployeesResponse getResponse() {
		return response;
	}

	public void setResponse(ListArchivesDismissEmployeesResponse response) {
		this.response = response;
	}
	
}
