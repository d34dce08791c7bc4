/*
 * Wraps a ListArchivesEmployeesResponse as the payload of a RestResponseBase subclass. The payload
 * starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul> 
 * <li>response: {@link ListArchivesEmployeesResponse}</li>
 *  </ul>
 */
public class ListArchivesEmployeesRestResponse extends RestResponseBase {
	
	public ListArchivesEmployeesResponse response;

	public ListArchivesEmployeesResponse getResponse() {
		return response;
	}

	public void setResponse(ListArchivesEmployeesResponse response) {
		this.response = response;
	}
	
	

}
